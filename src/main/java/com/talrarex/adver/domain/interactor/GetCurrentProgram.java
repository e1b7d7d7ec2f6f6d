/*
 * Use case that requests a screen's current program from ScreenRepository.getCurrentProgram, given
 * screenId and teid.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetCurrentProgram extends UseCase {

    private final ScreenRepository screenRepository;

    private String screenId;
    private String teid;

    public GetCurrentProgram(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * Both ids stay null until this runs and are read each time the request is built; a second
     * call replaces both for the next build.
     */
    public void setParams(String screenId, String teid) {
        this.screenId = screenId;
        this.teid = teid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.screenRepository.getCurrentProgram(screenId, teid);
    }
}
