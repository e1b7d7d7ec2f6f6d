/*
 * Turns a GetSendProgram into a UseCase on request: get() pulls one from the provider, hands it to
 * ProgramCommitModule's asGetSendProgramUseCase and returns the result, throwing if that result is
 * null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetSendProgram;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideSendProgramUseCaseFactory implements Factory<UseCase> {
  private final ProgramCommitModule module;
  private final Provider<GetSendProgram> provider;

  public ProgramCommitModule_ProvideSendProgramUseCaseFactory(
      ProgramCommitModule module, Provider<GetSendProgram> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    // Nothing is cached here, so every get() asks the provider again; whether callers share one
    // GetSendProgram depends on how that provider is scoped.
    UseCase uc = module.asGetSendProgramUseCase(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ProgramCommitModule module, Provider<GetSendProgram> provider) {
    return new ProgramCommitModule_ProvideSendProgramUseCaseFactory(module, provider);
  }
}
