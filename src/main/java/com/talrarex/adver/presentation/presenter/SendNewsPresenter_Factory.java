/*
 * Supplies SendNewsPresenter instances, each taking one value from the screen-list provider and
 * one from the mapper provider, in constructor order.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new SendNewsPresenter from the providers' current values.
 */
public final class SendNewsPresenter_Factory implements Factory<SendNewsPresenter> {
  /**
   * The presenter casts the use case supplied here to GetScreenList when it loads.
   */
  private final Provider<UseCase> screenListProvider;
  private final Provider<ScreenModelDataMapper> mapperProvider;

  public SendNewsPresenter_Factory(
      Provider<UseCase> screenListProvider,
      Provider<ScreenModelDataMapper> mapperProvider) {
    // These asserts act only when assertions are enabled; otherwise a null provider surfaces in
    // get().
    assert screenListProvider != null;
    this.screenListProvider = screenListProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SendNewsPresenter get() {
    return new SendNewsPresenter(screenListProvider.get(), mapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<SendNewsPresenter> create(
      Provider<UseCase> screenListProvider,
      Provider<ScreenModelDataMapper> mapperProvider) {
    return new SendNewsPresenter_Factory(screenListProvider, mapperProvider);
  }
}
