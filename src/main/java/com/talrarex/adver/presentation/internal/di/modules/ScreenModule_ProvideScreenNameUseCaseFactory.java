/*
 * Provides the screen-name use case: get() takes a GetSetScreenName from the provider, passes it
 * through ScreenModule's provideScreenName, which returns it unchanged, and throws on null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetSetScreenName;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideScreenNameUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetSetScreenName> provider;

  public ScreenModule_ProvideScreenNameUseCaseFactory(
      ScreenModule module, Provider<GetSetScreenName> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    UseCase uc = module.provideScreenName(provider.get());
    // The only way to reach this throw is a null from the provider, since provideScreenName
    // returns its argument as it is.
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetSetScreenName> provider) {
    return new ScreenModule_ProvideScreenNameUseCaseFactory(module, provider);
  }
}
