/*
 * Builds TestProgramListPresenter objects for Dagger. The two providers are kept from
 * construction, and each get asks them for a use case and a screen-model mapper and passes both to
 * the presenter's constructor.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestProgramListPresenter_Factory implements Factory<TestProgramListPresenter> {
    private final Provider<UseCase> useCaseProvider;

    private final Provider<ScreenModelDataMapper> mapperProvider;

    public TestProgramListPresenter_Factory(Provider<UseCase> useCaseProvider,
                                        Provider<ScreenModelDataMapper> mapperProvider) {
        // These null checks are Java assert statements, so they run only when assertions are
        // enabled. Without them, a null provider is stored here and fails later, at the first get.
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    public static Factory<TestProgramListPresenter> create(Provider<UseCase> useCaseProvider,
                                                       Provider<ScreenModelDataMapper> mapperProvider) {
        return new TestProgramListPresenter_Factory(useCaseProvider, mapperProvider);
    }

    public TestProgramListPresenter newInstance() {
        return new TestProgramListPresenter(useCaseProvider.get(), mapperProvider.get());
    }

    @Override public TestProgramListPresenter get() {
        return newInstance();
    }
}
