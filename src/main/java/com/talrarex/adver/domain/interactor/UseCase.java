/*
 * Subclasses build the Observable; execute subscribes to it so the work runs on the executor's
 * threads and the subscriber hears results on the post-execution scheduler, keeping the
 * Subscription so that unsubscribe can cancel it.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * A use case: builds an Observable, runs it on the ThreadExecutor and delivers its results to a
 * Subscriber on the PostExecutionThread. Subclasses override either buildUseCaseObservable() or
 * buildObservable().
 */
public abstract class UseCase {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    /**
     * Starts as an empty subscription, so unsubscribe before any execute has nothing to cancel and
     * needs no null check.
     */
    private Subscription subscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected Observable buildUseCaseObservable() {
        return buildObservable();
    }

    /**
     * Reached when a subclass overrides neither builder; execute then throws on the caller's
     * thread before anything is subscribed, and the stored subscription is left unchanged.
     */
    protected Observable buildObservable() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " builds no observable");
    }

    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {
        // Each call overwrites the stored subscription without cancelling the previous one, so
        // unsubscribe reaches only the latest run.
        this.subscription = this.buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
