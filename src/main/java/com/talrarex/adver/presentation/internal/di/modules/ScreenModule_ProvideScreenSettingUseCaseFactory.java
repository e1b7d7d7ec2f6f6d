/*
 * Supplies the screen-setting use case from a GetScreenMsg: get() fetches one from the provider
 * and returns it through ScreenModule's provideScreenSetting, which passes it back unchanged,
 * unless it is null.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetScreenMsg;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideScreenSettingUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;
  private final Provider<GetScreenMsg> provider;

  public ScreenModule_ProvideScreenSettingUseCaseFactory(
      ScreenModule module, Provider<GetScreenMsg> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    // The same GetScreenMsg type is also turned into a UseCase by a ProgramCommitModule factory,
    // so each binding is chosen by the module it is built with.
    UseCase uc = module.provideScreenSetting(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenMsg> provider) {
    return new ScreenModule_ProvideScreenSettingUseCaseFactory(module, provider);
  }
}
