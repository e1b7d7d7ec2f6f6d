/*
 * Builds NewsPresenter instances for the dagger Factory interface, drawing one UseCase from the
 * provider on each get().
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
	private final Provider<UseCase> useCaseProvider;

	public NewsPresenter_Factory(Provider<UseCase> useCaseProvider) {
		// The null check runs only when assertions are enabled.
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public NewsPresenter get() {
		return new NewsPresenter(useCaseProvider.get());
	}

	public static Factory<NewsPresenter> create(
			Provider<UseCase> useCaseProvider) {
		return new NewsPresenter_Factory(useCaseProvider);
	}
}
