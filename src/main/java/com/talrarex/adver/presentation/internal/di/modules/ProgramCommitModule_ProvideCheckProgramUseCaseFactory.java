/*
 * Wraps ProgramCommitModule.asGetCheckProgramUseCase as a Dagger Factory of UseCase, feeding it
 * the GetCheckProgram that its provider supplies on every get() call. Both fields are final, so
 * the module and provider are stored once and never replaced.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetCheckProgram;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideCheckProgramUseCaseFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetCheckProgram> getCheckProgramProvider;

    public ProgramCommitModule_ProvideCheckProgramUseCaseFactory(ProgramCommitModule module, Provider<GetCheckProgram> getCheckProgramProvider) {
        assert module != null;
        this.module = module;
        assert getCheckProgramProvider != null;
        this.getCheckProgramProvider = getCheckProgramProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetCheckProgram> getCheckProgramProvider) {
        return new ProgramCommitModule_ProvideCheckProgramUseCaseFactory(module, getCheckProgramProvider);
    }

    @Override
    public UseCase get() {
        // Because the module method is an identity mapping, the UseCase returned is the provider's
        // GetCheckProgram itself. Each call yields a fresh one only if the provider creates one.
        UseCase provided = module.asGetCheckProgramUseCase(getCheckProgramProvider.get());
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
