/*
 * Builds the UseCase for the upload-area step: get() fetches a GetUploadAdarea from the provider,
 * passes it to ProgramCommitModule's asGetUploadAdareaUseCase and returns the result, rejecting
 * null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetUploadAdarea;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideUploadAdareaUseCaseFactory implements Factory<UseCase> {
  private final ProgramCommitModule module;
  private final Provider<GetUploadAdarea> provider;

  public ProgramCommitModule_ProvideUploadAdareaUseCaseFactory(
      ProgramCommitModule module, Provider<GetUploadAdarea> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    UseCase uc = module.asGetUploadAdareaUseCase(provider.get());
    // A null from asGetUploadAdareaUseCase becomes an immediate NullPointerException during
    // injection, so a null UseCase never reaches the class that asked for it.
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ProgramCommitModule module, Provider<GetUploadAdarea> provider) {
    return new ProgramCommitModule_ProvideUploadAdareaUseCaseFactory(module, provider);
  }
}
