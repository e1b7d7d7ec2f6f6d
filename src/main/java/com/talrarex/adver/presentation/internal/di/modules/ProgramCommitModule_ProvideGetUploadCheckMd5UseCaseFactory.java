/*
 * Turns a GetUploadCheckMd5 into a UseCase by passing the provider's current instance to
 * ProgramCommitModule.provideGetUploadCheckMd5UseCase. A new call to get asks the provider again,
 * and whether the same object comes back depends on that provider and the module.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetUploadCheckMd5;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetUploadCheckMd5UseCaseFactory
        implements Factory<UseCase> {
    private final ProgramCommitModule module;

    private final Provider<GetUploadCheckMd5> getUploadCheckMd5Provider;

    public ProgramCommitModule_ProvideGetUploadCheckMd5UseCaseFactory(
            ProgramCommitModule module,
            Provider<GetUploadCheckMd5> getUploadCheckMd5Provider) {
        // The null checks work only with assertions enabled. Otherwise a null module or provider
        // is stored and causes a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert getUploadCheckMd5Provider != null;
        this.getUploadCheckMd5Provider = getUploadCheckMd5Provider;
    }

    @Override
    public UseCase get() {
        UseCase provided = module.provideGetUploadCheckMd5UseCase(getUploadCheckMd5Provider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static counterpart of the constructor that returns the instance typed as Factory.
     */
    public static Factory<UseCase> create(
            ProgramCommitModule module,
            Provider<GetUploadCheckMd5> getUploadCheckMd5Provider) {
        return new ProgramCommitModule_ProvideGetUploadCheckMd5UseCaseFactory(
                module, getUploadCheckMd5Provider);
    }
}
