/*
 * Obtains a GetProcessByProgramName from its provider on every get() and returns it as a UseCase
 * through ProgramCommitModule.asGetProcessByProgramNameUseCase. The constructor and the static
 * create() build identical factories; create() just returns the new instance typed as
 * Factory<UseCase>.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetProcessByProgramName;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetProcessByProgramNameFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetProcessByProgramName> getProcessByProgramNameProvider;

    public ProgramCommitModule_ProvideGetProcessByProgramNameFactory(ProgramCommitModule module, Provider<GetProcessByProgramName> getProcessByProgramNameProvider) {
        // With assertions disabled, a null module passes this line. get() would then throw a
        // NullPointerException at the module call, but only after the provider had already been
        // asked, since Java evaluates arguments before the null check on the target.
        assert module != null;
        this.module = module;
        assert getProcessByProgramNameProvider != null;
        this.getProcessByProgramNameProvider = getProcessByProgramNameProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetProcessByProgramName> getProcessByProgramNameProvider) {
        return new ProgramCommitModule_ProvideGetProcessByProgramNameFactory(module, getProcessByProgramNameProvider);
    }

    @Override
    public UseCase get() {
        UseCase provided = module.asGetProcessByProgramNameUseCase(getProcessByProgramNameProvider.get());
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
