/*
 * Supplies a UseCase that is the GetDeleteMessage object obtained from its provider, passed
 * through ProgramCommitModule.asGetDeleteMessageUseCase. The module reference may be the same
 * instance other factories in this package hold, which works because it has no fields.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetDeleteMessage;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideDeleteMessageUseCaseFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetDeleteMessage> getDeleteMessageProvider;

    public ProgramCommitModule_ProvideDeleteMessageUseCaseFactory(ProgramCommitModule module, Provider<GetDeleteMessage> getDeleteMessageProvider) {
        assert module != null;
        this.module = module;
        assert getDeleteMessageProvider != null;
        this.getDeleteMessageProvider = getDeleteMessageProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetDeleteMessage> getDeleteMessageProvider) {
        return new ProgramCommitModule_ProvideDeleteMessageUseCaseFactory(module, getDeleteMessageProvider);
    }

    @Override
    public UseCase get() {
        UseCase provided = module.asGetDeleteMessageUseCase(getDeleteMessageProvider.get());
        // This check keeps the non-null promise of get(): a null interactor from the provider ends
        // in a NullPointerException with the fixed message below.
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
