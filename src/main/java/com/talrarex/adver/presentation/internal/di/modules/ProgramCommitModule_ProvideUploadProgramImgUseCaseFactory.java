/*
 * Provides a UseCase for uploading program images: get() takes a GetUploadProgramImg from the
 * provider, passes it to ProgramCommitModule's asGetUploadProgramImgUseCase, and returns the
 * result or throws if it is null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetUploadProgramImg;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideUploadProgramImgUseCaseFactory implements Factory<UseCase> {
  private final ProgramCommitModule module;
  private final Provider<GetUploadProgramImg> provider;

  public ProgramCommitModule_ProvideUploadProgramImgUseCaseFactory(
      ProgramCommitModule module, Provider<GetUploadProgramImg> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    // provider.get() is evaluated first, so if the provider throws, the module method is never
    // called and the exception reaches the caller of get() as it is.
    UseCase uc = module.asGetUploadProgramImgUseCase(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ProgramCommitModule module, Provider<GetUploadProgramImg> provider) {
    return new ProgramCommitModule_ProvideUploadProgramImgUseCaseFactory(module, provider);
  }
}
