/*
 * Wraps ProgramCommitRepository.fetchProgramProcessList as a use case. setParams records a program
 * id and a user id on the instance, and buildUseCaseObservable forwards both when the observable
 * is built, so the parameters must be set first.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Fetches the send processes of one program.
 */
public class GetProcessByProgramName extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    /**
     * This value is sent as the first argument of fetchProgramProcessList, ahead of the user id;
     * setParams takes the two in the same order.
     */
    private String programId;
    private String userId;

    public GetProcessByProgramName(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    public void setParams(String programId, String userId) {
        this.programId = programId;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Fields are read at build time; if setParams was never called, both arguments are null.
        return programCommitRepository.fetchProgramProcessList(programId, userId);
    }
}
