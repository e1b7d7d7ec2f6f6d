/*
 * Supplies a UseCase by asking the provider for a GetUploadThumb and passing it to
 * ProgramCommitModule.provideUploadThumbUseCase. Both lookups happen again on each get, so no
 * result is held between calls.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetUploadThumb;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideUploadThumbUseCaseFactory
        implements Factory<UseCase> {
    private final ProgramCommitModule module;

    private final Provider<GetUploadThumb> getUploadThumbProvider;

    public ProgramCommitModule_ProvideUploadThumbUseCaseFactory(
            ProgramCommitModule module, Provider<GetUploadThumb> getUploadThumbProvider) {
        // Enforced only when assertions are on. Otherwise nulls are accepted and break at the
        // first get.
        assert module != null;
        this.module = module;
        assert getUploadThumbProvider != null;
        this.getUploadThumbProvider = getUploadThumbProvider;
    }

    @Override
    public UseCase get() {
        UseCase provided = module.provideUploadThumbUseCase(getUploadThumbProvider.get());
        // A null from the module is reported at once as a NullPointerException.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Same as the constructor, but typed as Factory<UseCase>.
     */
    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetUploadThumb> getUploadThumbProvider) {
        return new ProgramCommitModule_ProvideUploadThumbUseCaseFactory(
                module, getUploadThumbProvider);
    }
}
