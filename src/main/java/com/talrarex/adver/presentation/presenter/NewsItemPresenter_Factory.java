/*
 * Builds NewsItemPresenter instances for the dagger Factory interface. Three Providers supply the
 * list use case, the delete use case and the model mapper; get() draws one instance from each and
 * passes them to the constructor in that order.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.NewsModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsItemPresenter_Factory implements Factory<NewsItemPresenter> {
	private final Provider<UseCase> messageListProvider;

	private final Provider<UseCase> deleteMessageProvider;

	private final Provider<NewsModelDataMapper> newsModelMapperProvider;

	public NewsItemPresenter_Factory(Provider<UseCase> messageListProvider,
			Provider<UseCase> deleteMessageProvider,
			Provider<NewsModelDataMapper> newsModelMapperProvider) {
		// These null checks apply only when assertions are enabled at runtime.
		assert messageListProvider != null;
		this.messageListProvider = messageListProvider;
		assert deleteMessageProvider != null;
		this.deleteMessageProvider = deleteMessageProvider;
		assert newsModelMapperProvider != null;
		this.newsModelMapperProvider = newsModelMapperProvider;
	}

	@Override
	public NewsItemPresenter get() {
		// The two UseCase arguments share a type, so their order must match the constructor:
		// message list first, then delete.
		return new NewsItemPresenter(messageListProvider.get(),
				deleteMessageProvider.get(), newsModelMapperProvider.get());
	}

	public static Factory<NewsItemPresenter> create(
			Provider<UseCase> messageListProvider,
			Provider<UseCase> deleteMessageProvider,
			Provider<NewsModelDataMapper> newsModelMapperProvider) {
		return new NewsItemPresenter_Factory(messageListProvider,
				deleteMessageProvider, newsModelMapperProvider);
	}
}
