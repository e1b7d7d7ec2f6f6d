/*
 * Exposes GetCurrentProgram as a UseCase: each get() takes one from the provider and returns it
 * through ScreenModule's provideCurrentProgram, which passes it back unchanged, throwing if it is
 * null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetCurrentProgram;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideCurrentProgramUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetCurrentProgram> provider;

  public ScreenModule_ProvideCurrentProgramUseCaseFactory(
      ScreenModule module, Provider<GetCurrentProgram> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    // Every call reaches the provider again; this class keeps no instance of its own between
    // calls.
    UseCase uc = module.provideCurrentProgram(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetCurrentProgram> provider) {
    return new ScreenModule_ProvideCurrentProgramUseCaseFactory(module, provider);
  }
}
