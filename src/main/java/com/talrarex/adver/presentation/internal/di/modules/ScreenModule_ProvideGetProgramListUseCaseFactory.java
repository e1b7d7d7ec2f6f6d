/*
 * Yields a UseCase by taking a GetProgramList from its provider and passing it to
 * ScreenModule.provideGetProgramListUseCase. Each get repeats the provider lookup and module call,
 * so this class stores no result.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetProgramList;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideGetProgramListUseCaseFactory implements Factory<UseCase> {
    private final ScreenModule module;

    private final Provider<GetProgramList> getProgramListProvider;

    public ScreenModule_ProvideGetProgramListUseCaseFactory(
            ScreenModule module, Provider<GetProgramList> getProgramListProvider) {
        // Effective only when the JVM runs with assertions. Otherwise a null here fails on the
        // first get.
        assert module != null;
        this.module = module;
        assert getProgramListProvider != null;
        this.getProgramListProvider = getProgramListProvider;
    }

    @Override
    public UseCase get() {
        UseCase provided = module.provideGetProgramListUseCase(getProgramListProvider.get());
        // A null UseCase from the module is never returned and raises a NullPointerException
        // instead.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<UseCase> create(
            ScreenModule module, Provider<GetProgramList> getProgramListProvider) {
        return new ScreenModule_ProvideGetProgramListUseCaseFactory(
                module, getProgramListProvider);
    }
}
