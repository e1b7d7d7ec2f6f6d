/*
 * Supplies a UseCase by passing the GetUpDataScreenVersion from its provider to
 * ScreenModule.provideUpdateScreenVersion, and it rejects a null result. Both collaborators are
 * captured once in final fields. Every get() fetches a fresh argument from the provider before
 * calling the module.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetUpDataScreenVersion;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideUpdataScreenVersionUseCaseFactory
        implements Factory<UseCase> {
    private final ScreenModule module;

    private final Provider<GetUpDataScreenVersion> updataScreenVersionProvider;

    public ScreenModule_ProvideUpdataScreenVersionUseCaseFactory(
            ScreenModule module,
            Provider<GetUpDataScreenVersion> updataScreenVersionProvider) {
        // The null checks here happen only when assertions are enabled. With them off, a null
        // module or provider is accepted and only breaks on the first get().
        assert module != null;
        this.module = module;
        assert updataScreenVersionProvider != null;
        this.updataScreenVersionProvider = updataScreenVersionProvider;
    }

    public static Factory<UseCase> create(
            ScreenModule module,
            Provider<GetUpDataScreenVersion> updataScreenVersionProvider) {
        return new ScreenModule_ProvideUpdataScreenVersionUseCaseFactory(module, updataScreenVersionProvider);
    }

    @Override
    public UseCase get() {
        UseCase uc = module.provideUpdateScreenVersion(updataScreenVersionProvider.get());
        if (uc == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return uc;
    }
}
