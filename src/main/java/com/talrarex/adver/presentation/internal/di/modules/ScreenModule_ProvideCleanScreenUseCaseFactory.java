/*
 * Supplies the screen-clean use case: get() pulls a GetScreenClean from the provider, sends it
 * through ScreenModule's provideCleanScreen, which hands it back unchanged, and returns it as a
 * UseCase.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetScreenClean;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideCleanScreenUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetScreenClean> provider;

  public ScreenModule_ProvideCleanScreenUseCaseFactory(
      ScreenModule module, Provider<GetScreenClean> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    UseCase uc = module.provideCleanScreen(provider.get());
    // Because provideCleanScreen returns its argument, this check only fails when the provider
    // returns null.
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenClean> provider) {
    return new ScreenModule_ProvideCleanScreenUseCaseFactory(module, provider);
  }
}
