/*
 * Supplies a UseCase by taking a GetDeleteProcess from its provider and returning it via
 * ProgramCommitModule.asGetDeleteProcessUseCase. The factory keeps no result, so each call goes
 * back to the provider.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetDeleteProcess;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetDeleteProcessFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetDeleteProcess> getDeleteProcessProvider;

    public ProgramCommitModule_ProvideGetDeleteProcessFactory(ProgramCommitModule module, Provider<GetDeleteProcess> getDeleteProcessProvider) {
        assert module != null;
        this.module = module;
        assert getDeleteProcessProvider != null;
        this.getDeleteProcessProvider = getDeleteProcessProvider;
    }

    /**
     * Equivalent to calling the constructor, but returns the factory as its interface type.
     */
    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetDeleteProcess> getDeleteProcessProvider) {
        return new ProgramCommitModule_ProvideGetDeleteProcessFactory(module, getDeleteProcessProvider);
    }

    @Override
    public UseCase get() {
        UseCase provided = module.asGetDeleteProcessUseCase(getDeleteProcessProvider.get());
        // The value reaching this check equals the provider's output, so a null here means the
        // provider produced null.
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
