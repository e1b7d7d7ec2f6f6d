/*
 * Creates a FindBackPasswordPresenter on each get() call, taking one UseCase from each of two
 * providers and a BasicDataMapper from a third. Argument order matters. Both use case providers
 * share the type Provider<UseCase>, so swapping vcodeUseCaseProvider and
 * resetPasswordUseCaseProvider would still compile. The presenter would then receive the wrong use
 * case and fail with ClassCastException at its setParams casts.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.BasicDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindBackPasswordPresenter_Factory implements Factory<FindBackPasswordPresenter> {
    private final Provider<UseCase> vcodeUseCaseProvider;
    private final Provider<UseCase> resetPasswordUseCaseProvider;
    private final Provider<BasicDataMapper> mapperProvider;

    public FindBackPasswordPresenter_Factory(Provider<UseCase> vcodeUseCaseProvider, Provider<UseCase> resetPasswordUseCaseProvider, Provider<BasicDataMapper> mapperProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider fails
        // later, in get().
        assert vcodeUseCaseProvider != null;
        this.vcodeUseCaseProvider = vcodeUseCaseProvider;
        assert resetPasswordUseCaseProvider != null;
        this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    public static Factory<FindBackPasswordPresenter> create(Provider<UseCase> vcodeUseCaseProvider, Provider<UseCase> resetPasswordUseCaseProvider, Provider<BasicDataMapper> mapperProvider) {
        return new FindBackPasswordPresenter_Factory(vcodeUseCaseProvider, resetPasswordUseCaseProvider, mapperProvider
        );
    }

    @Override
    public FindBackPasswordPresenter get() {
        return new FindBackPasswordPresenter(vcodeUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), mapperProvider.get());
    }
}
