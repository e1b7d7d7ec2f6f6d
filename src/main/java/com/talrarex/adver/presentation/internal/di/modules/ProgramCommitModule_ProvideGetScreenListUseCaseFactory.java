/*
 * Turns the GetScreenList from its provider into a UseCase via
 * ProgramCommitModule.asGetScreenListUseCase, repeating this on every get() call.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetScreenList;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetScreenListUseCaseFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetScreenList> getScreenListProvider;

    public ProgramCommitModule_ProvideGetScreenListUseCaseFactory(ProgramCommitModule module, Provider<GetScreenList> getScreenListProvider) {
        assert module != null;
        this.module = module;
        assert getScreenListProvider != null;
        // This is checked only when assertions are on. Without them, a null provider causes a
        // NullPointerException on the first get() instead of here.
        this.getScreenListProvider = getScreenListProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetScreenList> getScreenListProvider) {
        return new ProgramCommitModule_ProvideGetScreenListUseCaseFactory(module, getScreenListProvider);
    }

    @Override
    public UseCase get() {
        UseCase provided = module.asGetScreenListUseCase(getScreenListProvider.get());
        // Since asGetScreenListUseCase returns its argument, this check fires only when the
        // provider itself gives null.
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
