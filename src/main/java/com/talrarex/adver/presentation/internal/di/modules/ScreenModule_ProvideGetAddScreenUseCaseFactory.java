/*
 * Provides the add-screen use case: get() takes a GetAddScreen from the provider and passes it
 * through ScreenModule's provideAddScreen, which returns it unchanged, as a UseCase.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetAddScreen;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideGetAddScreenUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetAddScreen> provider;

  public ScreenModule_ProvideGetAddScreenUseCaseFactory(
      ScreenModule module, Provider<GetAddScreen> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    // The provider is asked first; if it throws, provideAddScreen is never called and the
    // exception reaches the caller of get().
    UseCase uc = module.provideAddScreen(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetAddScreen> provider) {
    return new ScreenModule_ProvideGetAddScreenUseCaseFactory(module, provider);
  }
}
