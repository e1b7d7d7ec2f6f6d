/*
 * Supplies a UseCase backed by the DownLoadHtml instance from its provider;
 * ProgramCommitModule.asDownLoadHtmlUseCase only upcasts it. Construction just stores references,
 * so the provider is first asked at the first get() call.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.DownLoadHtml;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideDownLoadHtmlUseCaseFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<DownLoadHtml> getDownLoadHtmlProvider;

    public ProgramCommitModule_ProvideDownLoadHtmlUseCaseFactory(ProgramCommitModule module, Provider<DownLoadHtml> getDownLoadHtmlProvider) {
        assert module != null;
        this.module = module;
        assert getDownLoadHtmlProvider != null;
        this.getDownLoadHtmlProvider = getDownLoadHtmlProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<DownLoadHtml> getDownLoadHtmlProvider) {
        return new ProgramCommitModule_ProvideDownLoadHtmlUseCaseFactory(module, getDownLoadHtmlProvider);
    }

    @Override
    public UseCase get() {
        // The provider runs before the module method. An exception from the provider leaves get()
        // without reaching the null check.
        UseCase provided = module.asDownLoadHtmlUseCase(getDownLoadHtmlProvider.get());
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
