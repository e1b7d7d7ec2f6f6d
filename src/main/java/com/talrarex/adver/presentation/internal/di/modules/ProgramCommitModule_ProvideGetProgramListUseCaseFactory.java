/*
 * Supplies a UseCase that is the GetProgramList object produced by its provider, passed unchanged
 * through ProgramCommitModule.asGetProgramListUseCase. Nothing is built at construction time; all
 * the work happens in get().
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetProgramList;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetProgramListUseCaseFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetProgramList> getProgramListProvider;

    public ProgramCommitModule_ProvideGetProgramListUseCaseFactory(ProgramCommitModule module, Provider<GetProgramList> getProgramListProvider) {
        assert module != null;
        this.module = module;
        assert getProgramListProvider != null;
        this.getProgramListProvider = getProgramListProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetProgramList> getProgramListProvider) {
        return new ProgramCommitModule_ProvideGetProgramListUseCaseFactory(module, getProgramListProvider);
    }

    @Override
    public UseCase get() {
        // Because the module method is a pass-through, this result and the provider's output are
        // the same reference.
        UseCase provided = module.asGetProgramListUseCase(getProgramListProvider.get());
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        // This line is reached only when the result is non-null, so callers need no null check of
        // their own.
        return provided;
    }
}
