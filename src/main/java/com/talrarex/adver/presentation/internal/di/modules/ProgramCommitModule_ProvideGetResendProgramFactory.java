/*
 * Produces the GetResendProgram interactor as a UseCase on demand, asking its provider and routing
 * the answer through ProgramCommitModule.asGetResendProgramUseCase. Both dependencies arrive
 * through the constructor or create() and stay fixed.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetResendProgram;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetResendProgramFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetResendProgram> getResendProgramProvider;

    public ProgramCommitModule_ProvideGetResendProgramFactory(ProgramCommitModule module, Provider<GetResendProgram> getResendProgramProvider) {
        assert module != null;
        this.module = module;
        assert getResendProgramProvider != null;
        this.getResendProgramProvider = getResendProgramProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetResendProgram> getResendProgramProvider) {
        return new ProgramCommitModule_ProvideGetResendProgramFactory(module, getResendProgramProvider);
    }

    @Override
    public UseCase get() {
        // The provider is consulted on each call, so whatever scoping it applies decides whether
        // callers share one GetResendProgram.
        UseCase provided = module.asGetResendProgramUseCase(getResendProgramProvider.get());
        // A null from the provider ends here as a NullPointerException rather than being returned.
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
