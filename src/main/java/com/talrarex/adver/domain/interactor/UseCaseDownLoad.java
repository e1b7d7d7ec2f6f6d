/*
 * Runs the same execute and unsubscribe cycle as the general use case, but it subscribes on Rx's
 * shared io scheduler, so downloads never take a thread executor slot.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * A use case for downloads: runs on an io thread, not on the ThreadExecutor, and delivers its
 * results on the PostExecutionThread.
 */
public abstract class UseCaseDownLoad {

    private final PostExecutionThread postExecutionThread;

    private Subscription subscription = Subscriptions.empty();

    protected UseCaseDownLoad(PostExecutionThread postExecutionThread) {
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable buildObservable();

    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {
        // Overwrites the stored subscription on each call, so unsubscribe cancels only the most
        // recent download.
        this.subscription = this.buildObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
