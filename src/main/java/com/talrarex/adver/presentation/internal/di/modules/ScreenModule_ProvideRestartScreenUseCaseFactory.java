/*
 * Exposes the screen-restart interactor as a UseCase: get() pulls a GetScreenRestart from the
 * provider and returns it through ScreenModule's provideRestartScreen, which hands its argument
 * straight back, after rejecting null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetScreenRestart;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideRestartScreenUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetScreenRestart> provider;

  public ScreenModule_ProvideRestartScreenUseCaseFactory(
      ScreenModule module, Provider<GetScreenRestart> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    // No caching happens here, so whether repeated calls share one GetScreenRestart depends on how
    // the provider is scoped.
    UseCase uc = module.provideRestartScreen(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenRestart> provider) {
    return new ScreenModule_ProvideRestartScreenUseCaseFactory(module, provider);
  }
}
