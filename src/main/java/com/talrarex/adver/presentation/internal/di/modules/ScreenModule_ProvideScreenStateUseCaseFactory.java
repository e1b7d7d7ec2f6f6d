/*
 * Exposes the screen-state setter as a UseCase: get() obtains a GetSetScreenState from the
 * provider, runs it through ScreenModule's provideScreenState, which returns it unchanged, and
 * rejects null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetSetScreenState;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideScreenStateUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetSetScreenState> provider;

  public ScreenModule_ProvideScreenStateUseCaseFactory(
      ScreenModule module, Provider<GetSetScreenState> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    // This path uses the injected GetSetScreenState; the GetScreenState built from a repository in
    // ScreenModule is a separate binding and is not touched here.
    UseCase uc = module.provideScreenState(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetSetScreenState> provider) {
    return new ScreenModule_ProvideScreenStateUseCaseFactory(module, provider);
  }
}
