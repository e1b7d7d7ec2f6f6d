/*
 * Supplies the GetProcessAll interactor as a UseCase, with
 * ProgramCommitModule.asGetProcessAllUseCase widening it from the concrete type. Callers that need
 * the concrete GetProcessAll type must cast, since get() returns UseCase.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetProcessAll;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetProcessAllFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetProcessAll> getProcessAllProvider;

    public ProgramCommitModule_ProvideGetProcessAllFactory(ProgramCommitModule module, Provider<GetProcessAll> getProcessAllProvider) {
        assert module != null;
        this.module = module;
        assert getProcessAllProvider != null;
        this.getProcessAllProvider = getProcessAllProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetProcessAll> getProcessAllProvider) {
        return new ProgramCommitModule_ProvideGetProcessAllFactory(module, getProcessAllProvider);
    }

    @Override
    public UseCase get() {
        // The provider is called once per get(). If that provider creates new objects, every call
        // returns a distinct GetProcessAll.
        UseCase provided = module.asGetProcessAllUseCase(getProcessAllProvider.get());
        // Null is rejected so that the Factory result stays non-null for every caller.
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
