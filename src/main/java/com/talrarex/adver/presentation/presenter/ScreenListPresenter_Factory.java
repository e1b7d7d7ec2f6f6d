/*
 * Builds a ScreenListPresenter from four providers, taking a value from each provider on every get
 * call and constructing a new presenter each time. The three UseCase providers are passed in the
 * order list, current program, state, which must match the concrete types ScreenListPresenter
 * casts them to.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenListPresenter_Factory implements Factory<ScreenListPresenter> {
  private final Provider<UseCase> screenListProvider;
  private final Provider<UseCase> currentProgramProvider;
  private final Provider<UseCase> screenStateProvider;
  private final Provider<ScreenModelDataMapper> mapperProvider;

  public ScreenListPresenter_Factory(Provider<UseCase> screenListProvider,
      Provider<UseCase> currentProgramProvider,
      Provider<UseCase> screenStateProvider,
      Provider<ScreenModelDataMapper> mapperProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get.
    assert screenListProvider != null;
    this.screenListProvider = screenListProvider;
    assert currentProgramProvider != null;
    this.currentProgramProvider = currentProgramProvider;
    assert screenStateProvider != null;
    this.screenStateProvider = screenStateProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override public ScreenListPresenter get() {
    return new ScreenListPresenter(
        screenListProvider.get(),
        currentProgramProvider.get(),
        screenStateProvider.get(),
        mapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<ScreenListPresenter> create(Provider<UseCase> screenListProvider,
      Provider<UseCase> currentProgramProvider,
      Provider<UseCase> screenStateProvider,
      Provider<ScreenModelDataMapper> mapperProvider) {
    return new ScreenListPresenter_Factory(screenListProvider, currentProgramProvider, screenStateProvider, mapperProvider);
  }
}
