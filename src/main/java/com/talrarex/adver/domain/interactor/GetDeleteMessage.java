/*
 * Wraps ScreenRepository.deleteScreenItem as a use case. Callers store the screen id, user id and
 * mid with setParams, and the executor and post-execution thread are handed to the base class.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Deletes a news message from a screen.
 */
public class GetDeleteMessage extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    private String userId;
    private String mid;

    public GetDeleteMessage(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * Must be called before the observable is built; until then the fields are null and are passed
     * on as null. A later call replaces all three values.
     */
    public void setParams(String teid, String userId, String mid) {
        this.teid = teid;
        this.userId = userId;
        this.mid = mid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Reads the fields at build time, so the most recent setParams values are the ones used.
        return screenRepository.deleteScreenItem(teid, userId, mid);
    }
}
