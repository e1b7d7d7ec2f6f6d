/*
 * Wraps ScreenRepository.rebootScreen as a UseCase, passing the worker and post-execution threads
 * to the base constructor and the stored screen id and user id to the repository.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Restarts a screen.
 */
public class GetScreenRestart extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    private String userId;

    public GetScreenRestart(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * Fields are read only when buildUseCaseObservable runs, so set them first; unset ones reach
     * the repository as null.
     */
    public void setParams(String teid, String userId) {
        this.teid = teid;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return screenRepository.rebootScreen(teid, userId);
    }
}
