/*
 * Supplies the screen-list use case: each get() obtains a GetScreenList from the provider and
 * returns it through ScreenModule's provideScreenList, which passes it back as it is, unless it is
 * null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetScreenList;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideGetScreenListUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetScreenList> provider;

  public ScreenModule_ProvideGetScreenListUseCaseFactory(
      ScreenModule module, Provider<GetScreenList> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    UseCase uc = module.provideScreenList(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  /**
   * A thin static wrapper around the constructor; it does no checks and returns a new factory on
   * each call.
   */
  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenList> provider) {
    return new ScreenModule_ProvideGetScreenListUseCaseFactory(module, provider);
  }
}
