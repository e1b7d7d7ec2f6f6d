/*
 * Turns a program's delete-record request into a use case. setParams stores four Strings, and
 * buildUseCaseObservable hands them in the same order to ProgramCommitRepository.submitInstall.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Deletes the send record of a program on a screen; type is "1" or "0" as DeleteStatusDialog
 * reports its checkbox.
 */
public class GetDeleteProcess extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    private String programName;
    private String teid;
    private String userId;
    private String type;

    public GetDeleteProcess(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    /**
     * Call before building the observable, because unset fields stay null. Each call overwrites
     * all four values, so one instance holds only the latest request.
     */
    public void setParams(String programName, String teid, String userId, String type) {
        this.programName = programName;
        this.teid = teid;
        this.userId = userId;
        this.type = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The argument order matches setParams, so programName comes first here, unlike the
        // ScreenRepository calls in the other use cases, which take teid first.
        return programCommitRepository.submitInstall(programName, teid, userId, type);
    }
}
