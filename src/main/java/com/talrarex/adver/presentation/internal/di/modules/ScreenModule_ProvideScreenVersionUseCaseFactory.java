/*
 * Provides the screen-version use case: each get() pulls a GetScreenVersion from the provider and
 * returns it through ScreenModule's provideScreenVersion, which hands its argument back as it is,
 * after a null check.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetScreenVersion;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideScreenVersionUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetScreenVersion> provider;

  public ScreenModule_ProvideScreenVersionUseCaseFactory(
      ScreenModule module, Provider<GetScreenVersion> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    // The provider is called again on every get(), so this factory never returns a stored instance
    // of its own.
    UseCase uc = module.provideScreenVersion(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenVersion> provider) {
    return new ScreenModule_ProvideScreenVersionUseCaseFactory(module, provider);
  }
}
