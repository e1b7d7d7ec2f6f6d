/*
 * Wraps ScreenRepository.resetScreen as a use case. setParams records the screen's teid and the
 * user id, and buildUseCaseObservable forwards them, teid first, when the observable is built, so
 * setParams must run first or both arguments are null.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Deletes (unbinds) a screen from the user's account.
 */
public class GetScreenDelete extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    private String userId;

    public GetScreenDelete(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    public void setParams(String teid, String userId) {
        this.teid = teid;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The delete goes through resetScreen with the stored teid and userId; this class makes no
        // other repository call.
        return screenRepository.resetScreen(teid, userId);
    }
}
