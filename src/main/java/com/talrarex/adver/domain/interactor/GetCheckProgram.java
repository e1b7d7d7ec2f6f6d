/*
 * Use case that calls ProgramCommitRepository.checkProgram for a program on a screen, identified
 * by programId, screenId and teid.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

public class GetCheckProgram extends UseCase {

    private final ProgramCommitRepository programCommitRepository;

    private String programId;
    private String screenId;
    private String teid;

    public GetCheckProgram(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    /**
     * Store the three ids before the observable is built; buildObservable forwards them in this
     * same order, and any left unset go as null.
     */
    public void setParams(String programId, String screenId, String teid) {
        this.programId = programId;
        this.screenId = screenId;
        this.teid = teid;
    }

    @Override
    protected Observable buildObservable() {
        return this.programCommitRepository.checkProgram(programId, screenId, teid);
    }
}
