/*
 * Hands out the GetCurrentProgram instance from its provider as a UseCase, routing it through
 * ProgramCommitModule.asGetCurrentProgramUseCase. Each get() repeats the provider lookup and the
 * module call, and nothing is kept between calls.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetCurrentProgram;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideCurrentProgramUseCaseFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetCurrentProgram> getCurrentProgramProvider;

    /**
     * Takes the module and the interactor provider. With assertions off, a null for either is
     * accepted here and fails only inside get().
     */
    public ProgramCommitModule_ProvideCurrentProgramUseCaseFactory(ProgramCommitModule module, Provider<GetCurrentProgram> getCurrentProgramProvider) {
        assert module != null;
        this.module = module;
        assert getCurrentProgramProvider != null;
        this.getCurrentProgramProvider = getCurrentProgramProvider;
    }

    /**
     * A static shortcut that returns a new factory typed as Factory<UseCase>.
     */
    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetCurrentProgram> getCurrentProgramProvider) {
        return new ProgramCommitModule_ProvideCurrentProgramUseCaseFactory(module, getCurrentProgramProvider);
    }

    @Override
    public UseCase get() {
        UseCase provided = module.asGetCurrentProgramUseCase(getCurrentProgramProvider.get());
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
