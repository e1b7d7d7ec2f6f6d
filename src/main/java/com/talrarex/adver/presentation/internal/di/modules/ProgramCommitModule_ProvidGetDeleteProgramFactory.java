/*
 * Yields a UseCase by fetching a GetDeleteProgram from its provider and passing it through
 * ProgramCommitModule.asGetDeleteProgramUseCase, which hands back the same object. As a result,
 * get() returns exactly what the provider produced.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetDeleteProgram;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvidGetDeleteProgramFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetDeleteProgram> getDeleteProgramProvider;

    public ProgramCommitModule_ProvidGetDeleteProgramFactory(ProgramCommitModule module, Provider<GetDeleteProgram> getDeleteProgramProvider) {
        assert module != null;
        this.module = module;
        assert getDeleteProgramProvider != null;
        this.getDeleteProgramProvider = getDeleteProgramProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetDeleteProgram> getDeleteProgramProvider) {
        return new ProgramCommitModule_ProvidGetDeleteProgramFactory(module, getDeleteProgramProvider);
    }

    @Override
    public UseCase get() {
        UseCase provided = module.asGetDeleteProgramUseCase(getDeleteProgramProvider.get());
        // A null here can only come from the provider returning null, because the module method
        // passes its input straight through; it is reported as a NullPointerException.
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
