/*
 * Serves the GetVideos use case as a plain UseCase: get() pulls a GetVideos from the provider,
 * passes it through ProgramModule's provideGetVideos, and returns it after a null check.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetVideos;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramModule_ProvideGetVideosUseCaseFactory implements Factory<UseCase> {
  private final ProgramModule module;
  private final Provider<GetVideos> provider;

  public ProgramModule_ProvideGetVideosUseCaseFactory(
      ProgramModule module, Provider<GetVideos> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    // provideGetVideos returns its argument as it is, so this null check can only fire when the
    // provider itself yields null.
    UseCase uc = module.provideGetVideos(provider.get());
    if (uc == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uc;
  }

  public static Factory<UseCase> create(ProgramModule module, Provider<GetVideos> provider) {
    return new ProgramModule_ProvideGetVideosUseCaseFactory(module, provider);
  }
}
