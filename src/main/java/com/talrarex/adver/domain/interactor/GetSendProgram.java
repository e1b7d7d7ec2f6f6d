/*
 * Wraps ProgramCommitRepository.submitJoin as a UseCase. It stores a user id, a program id and a
 * screen id, and buildUseCaseObservable passes them to the repository in that order. Unlike the
 * screen use cases, it depends on the program repository rather than ScreenRepository.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Sends a program to a screen.
 */
public class GetSendProgram extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    private String userId;
    private String programId;
    private String teid;

    public GetSendProgram(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    /**
     * Call before buildUseCaseObservable; unset ids reach submitJoin as null.
     */
    public void setParams(String userId, String programId, String teid) {
        this.userId = userId;
        this.programId = programId;
        this.teid = teid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return programCommitRepository.submitJoin(userId, programId, teid);
    }
}
