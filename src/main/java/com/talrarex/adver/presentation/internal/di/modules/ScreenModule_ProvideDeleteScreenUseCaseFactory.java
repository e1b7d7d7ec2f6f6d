/*
 * Provides the screen-delete use case: get() fetches a GetScreenDelete from the provider and
 * routes it through ScreenModule's provideDeleteScreen, which returns its argument unchanged,
 * before a null check.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetScreenDelete;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideDeleteScreenUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetScreenDelete> provider;

  public ScreenModule_ProvideDeleteScreenUseCaseFactory(
      ScreenModule module, Provider<GetScreenDelete> provider) {
    // With assertions disabled, a null module or provider is accepted here and fails only when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    UseCase uc = module.provideDeleteScreen(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenDelete> provider) {
    return new ScreenModule_ProvideDeleteScreenUseCaseFactory(module, provider);
  }
}
