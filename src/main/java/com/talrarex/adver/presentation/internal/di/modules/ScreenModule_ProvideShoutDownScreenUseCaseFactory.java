/*
 * Supplies a UseCase by passing the GetScreenShoutDown from its provider to
 * ScreenModule.provideShutDownScreen. create() is a static shorthand for the constructor. The
 * module and provider never change after construction, and every get() repeats both calls.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetScreenShoutDown;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideShoutDownScreenUseCaseFactory
        implements Factory<UseCase> {
    private final ScreenModule module;

    private final Provider<GetScreenShoutDown> shoutDownScreenProvider;

    public ScreenModule_ProvideShoutDownScreenUseCaseFactory(
            ScreenModule module, Provider<GetScreenShoutDown> shoutDownScreenProvider) {
        assert module != null;
        this.module = module;
        assert shoutDownScreenProvider != null;
        this.shoutDownScreenProvider = shoutDownScreenProvider;
    }

    public static Factory<UseCase> create(
            ScreenModule module, Provider<GetScreenShoutDown> shoutDownScreenProvider) {
        return new ScreenModule_ProvideShoutDownScreenUseCaseFactory(module, shoutDownScreenProvider);
    }

    @Override
    public UseCase get() {
        // The provider is queried before the module method runs, so an exception thrown by the
        // provider reaches the caller and the module is never invoked.
        UseCase uc = module.provideShutDownScreen(shoutDownScreenProvider.get());
        if (uc == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return uc;
    }
}
