/*
 * Builds VideoListPresenter objects for Dagger. Each get asks the use-case provider and the mapper
 * provider for a value and passes both to the constructor. The use case must be a GetVideos,
 * because the presenter casts it before every page request.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.VideoModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
    private final Provider<UseCase> useCaseProvider;

    private final Provider<VideoModelDataMapper> mapperProvider;

    public VideoListPresenter_Factory(Provider<UseCase> useCaseProvider,
                                         Provider<VideoModelDataMapper> mapperProvider) {
        // The null checks are Java asserts and run only when assertions are enabled.
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    public static Factory<VideoListPresenter> create(Provider<UseCase> useCaseProvider,
                                           Provider<VideoModelDataMapper> mapperProvider) {
        return new VideoListPresenter_Factory(useCaseProvider, mapperProvider);
    }

    public VideoListPresenter newInstance() {
        return new VideoListPresenter(useCaseProvider.get(), mapperProvider.get());
    }

    @Override public VideoListPresenter get() {
        return newInstance();
    }
}
