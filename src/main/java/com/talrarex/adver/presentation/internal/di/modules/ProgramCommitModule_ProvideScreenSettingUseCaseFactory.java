/*
 * Exposes a GetScreenMsg as a UseCase dependency: each get() asks the injected provider for a
 * GetScreenMsg, runs it through ProgramCommitModule's asGetScreenMsgUseCase, and returns the
 * result only if it is non-null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetScreenMsg;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideScreenSettingUseCaseFactory implements Factory<UseCase> {
  private final ProgramCommitModule module;
  private final Provider<GetScreenMsg> provider;

  public ProgramCommitModule_ProvideScreenSettingUseCaseFactory(
      ProgramCommitModule module, Provider<GetScreenMsg> provider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and only fails later, inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    UseCase uc = module.asGetScreenMsgUseCase(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ProgramCommitModule module, Provider<GetScreenMsg> provider) {
    return new ProgramCommitModule_ProvideScreenSettingUseCaseFactory(module, provider);
  }
}
