/*
 * Produces the DownLoadImg interactor as a UseCase: get() asks its provider for one and returns it
 * through ProgramCommitModule.asDownLoadImgUseCase, which does not alter it.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.DownLoadImg;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A final class with two final fields, so it cannot be reconfigured after construction; using a
 * different provider needs a new factory instance.
 */
public final class ProgramCommitModule_ProvideDownLoadImgUseCaseFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<DownLoadImg> getDownLoadImgProvider;

    public ProgramCommitModule_ProvideDownLoadImgUseCaseFactory(ProgramCommitModule module, Provider<DownLoadImg> getDownLoadImgProvider) {
        assert module != null;
        this.module = module;
        assert getDownLoadImgProvider != null;
        this.getDownLoadImgProvider = getDownLoadImgProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<DownLoadImg> getDownLoadImgProvider) {
        return new ProgramCommitModule_ProvideDownLoadImgUseCaseFactory(module, getDownLoadImgProvider);
    }

    @Override
    public UseCase get() {
        // Two get() calls yield the same object only if the provider returns the same DownLoadImg
        // both times.
        UseCase provided = module.asDownLoadImgUseCase(getDownLoadImgProvider.get());
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
