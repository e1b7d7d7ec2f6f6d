/*
 * Wraps ProgramCommitRepository.submitProcessRecord as a use case. setParams records a program
 * name, a screen teid and a user id, and buildUseCaseObservable passes the three on when the
 * observable is built, so setParams has to run first.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Sends a program to a screen again.
 */
public class GetResendProgram extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    private String programName;
    private String teid;
    private String userId;

    public GetResendProgram(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    public void setParams(String programName, String teid, String userId) {
        this.programName = programName;
        this.teid = teid;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The arguments go to submitProcessRecord in the same order setParams took them:
        // programName, teid, userId. Unset fields are passed as null.
        return programCommitRepository.submitProcessRecord(programName, teid, userId);
    }
}
