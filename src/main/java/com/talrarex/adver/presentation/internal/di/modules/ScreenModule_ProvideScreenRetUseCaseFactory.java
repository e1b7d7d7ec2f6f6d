/*
 * Provides the GetSetScreenRet interactor as a UseCase: get() pulls one from the provider, routes
 * it through ScreenModule's provideScreenRet, which returns its argument unchanged, and checks for
 * null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetSetScreenRet;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideScreenRetUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetSetScreenRet> provider;

  public ScreenModule_ProvideScreenRetUseCaseFactory(
      ScreenModule module, Provider<GetSetScreenRet> provider) {
    // The asserts here are active only when the JVM runs with assertions enabled; otherwise null
    // references fail later, inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    UseCase uc = module.provideScreenRet(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetSetScreenRet> provider) {
    return new ScreenModule_ProvideScreenRetUseCaseFactory(module, provider);
  }
}
