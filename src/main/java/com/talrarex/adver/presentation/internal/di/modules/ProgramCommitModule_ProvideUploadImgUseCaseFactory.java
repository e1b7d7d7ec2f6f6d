/*
 * Supplies a UseCase backed by GetUploadImg: each get() obtains a GetUploadImg from the provider,
 * converts it through ProgramCommitModule's asGetUploadImgUseCase and returns it unless the result
 * is null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetUploadImg;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideUploadImgUseCaseFactory implements Factory<UseCase> {
  private final ProgramCommitModule module;
  private final Provider<GetUploadImg> provider;

  public ProgramCommitModule_ProvideUploadImgUseCaseFactory(
      ProgramCommitModule module, Provider<GetUploadImg> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    UseCase uc = module.asGetUploadImgUseCase(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  /**
   * This static method only forwards to the constructor; it does no null checks of its own and
   * relies on the constructor's asserts.
   */
  public static Factory<UseCase> create(
      ProgramCommitModule module, Provider<GetUploadImg> provider) {
    return new ProgramCommitModule_ProvideUploadImgUseCaseFactory(module, provider);
  }
}
