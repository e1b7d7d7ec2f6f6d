/*
 * Builds FeedbackPresenter instances for Dagger. Each get() call asks the provider for a UseCase
 * and wraps it in a new presenter, so this factory never shares presenters.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private final Provider<UseCase> useCaseProvider;

    public FeedbackPresenter_Factory(Provider<UseCase> useCaseProvider) {
        // The assert runs only when the JVM has assertions enabled; otherwise a null provider
        // surfaces later, in get().
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    public static Factory<FeedbackPresenter> create(Provider<UseCase> useCaseProvider) {
        return new FeedbackPresenter_Factory(useCaseProvider);
    }

    @Override
    public FeedbackPresenter get() {
        return new FeedbackPresenter(useCaseProvider.get());
    }
}
