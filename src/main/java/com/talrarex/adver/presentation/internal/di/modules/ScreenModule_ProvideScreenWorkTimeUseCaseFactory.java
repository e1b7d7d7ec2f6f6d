/*
 * Supplies a UseCase by passing the GetSetScreenWorkTime from its provider to
 * ScreenModule.provideScreenWorkTime and returning the result. The module and the provider are
 * fixed at construction. Each get() asks the provider again and calls the module again, and no
 * result is kept between calls.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetSetScreenWorkTime;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideScreenWorkTimeUseCaseFactory
        implements Factory<UseCase> {
    private final ScreenModule module;

    private final Provider<GetSetScreenWorkTime> screenWorkTimeProvider;

    public ScreenModule_ProvideScreenWorkTimeUseCaseFactory(
            ScreenModule module, Provider<GetSetScreenWorkTime> screenWorkTimeProvider) {
        // These asserts run only when assertions are enabled at runtime. With them off, a null
        // module or provider is stored here and fails later with a NullPointerException inside
        // get().
        assert module != null;
        this.module = module;
        assert screenWorkTimeProvider != null;
        this.screenWorkTimeProvider = screenWorkTimeProvider;
    }

    public static Factory<UseCase> create(
            ScreenModule module, Provider<GetSetScreenWorkTime> screenWorkTimeProvider) {
        return new ScreenModule_ProvideScreenWorkTimeUseCaseFactory(module, screenWorkTimeProvider);
    }

    @Override
    public UseCase get() {
        UseCase uc = module.provideScreenWorkTime(screenWorkTimeProvider.get());
        if (uc == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return uc;
    }
}
