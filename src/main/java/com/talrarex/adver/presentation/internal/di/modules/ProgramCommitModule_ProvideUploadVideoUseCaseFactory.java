/*
 * Wraps ProgramCommitModule.provideUploadVideoUseCase as a Factory<UseCase>, feeding it a
 * GetUpLoadVideo pulled from the provider. Every get performs a fresh provider lookup and module
 * call, so this class keeps no cached result.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetUpLoadVideo;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideUploadVideoUseCaseFactory
        implements Factory<UseCase> {
    private final ProgramCommitModule module;

    private final Provider<GetUpLoadVideo> getUpLoadVideoProvider;

    public ProgramCommitModule_ProvideUploadVideoUseCaseFactory(
            ProgramCommitModule module, Provider<GetUpLoadVideo> getUpLoadVideoProvider) {
        // Active only with assertions enabled. With them off, nulls are kept and a
        // NullPointerException occurs inside get.
        assert module != null;
        this.module = module;
        assert getUpLoadVideoProvider != null;
        this.getUpLoadVideoProvider = getUpLoadVideoProvider;
    }

    @Override
    public UseCase get() {
        UseCase provided = module.provideUploadVideoUseCase(getUpLoadVideoProvider.get());
        // Turns a null module result into an immediate NullPointerException.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creation path equivalent to calling the constructor.
     */
    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetUpLoadVideo> getUpLoadVideoProvider) {
        return new ProgramCommitModule_ProvideUploadVideoUseCaseFactory(
                module, getUpLoadVideoProvider);
    }
}
