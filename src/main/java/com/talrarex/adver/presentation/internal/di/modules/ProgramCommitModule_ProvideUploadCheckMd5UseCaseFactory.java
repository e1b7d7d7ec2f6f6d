/*
 * Produces a UseCase from ProgramCommitModule.provideUploadCheckMd5UseCase, whose input is a
 * GetSaveUploadResourceMsg taken from the provider. The provider is consulted on every get, so
 * each call builds its result again unless the provider or module reuses objects.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetSaveUploadResourceMsg;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideUploadCheckMd5UseCaseFactory
        implements Factory<UseCase> {
    private final ProgramCommitModule module;

    private final Provider<GetSaveUploadResourceMsg> getSaveUploadResourceMsgProvider;

    public ProgramCommitModule_ProvideUploadCheckMd5UseCaseFactory(
            ProgramCommitModule module,
            Provider<GetSaveUploadResourceMsg> getSaveUploadResourceMsgProvider) {
        // Checked only under enabled assertions. A null slipping through here surfaces as a
        // NullPointerException when get dereferences it.
        assert module != null;
        this.module = module;
        assert getSaveUploadResourceMsgProvider != null;
        this.getSaveUploadResourceMsgProvider = getSaveUploadResourceMsgProvider;
    }

    @Override
    public UseCase get() {
        // The argument type is GetSaveUploadResourceMsg, even though the module method's name
        // mentions an MD5 check.
        UseCase provided =
                module.provideUploadCheckMd5UseCase(getSaveUploadResourceMsgProvider.get());
        // Rejects a null result so that consumers never receive a missing UseCase.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module,
            Provider<GetSaveUploadResourceMsg> getSaveUploadResourceMsgProvider) {
        return new ProgramCommitModule_ProvideUploadCheckMd5UseCaseFactory(
                module, getSaveUploadResourceMsgProvider);
    }
}
