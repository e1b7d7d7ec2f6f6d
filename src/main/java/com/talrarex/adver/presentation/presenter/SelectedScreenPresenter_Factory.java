/*
 * Builds SelectedScreenPresenter instances for the dependency graph. Each request draws one value
 * from every one of the four providers and passes them in the presenter's constructor order.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ProgramModelDataMapper;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new SelectedScreenPresenter from the providers' current values.
 */
public final class SelectedScreenPresenter_Factory implements Factory<SelectedScreenPresenter> {
  /**
   * Both use-case providers have the same type, so only their order tells them apart. The first
   * feeds the screen-list use case, which the presenter casts to GetScreenList; the second feeds
   * the program-list use case, cast to GetProgramList. Swapped, they compile but fail at the cast.
   */
  private final Provider<UseCase> screenListProvider;
  private final Provider<UseCase> programListProvider;
  private final Provider<ScreenModelDataMapper> screenMapperProvider;
  private final Provider<ProgramModelDataMapper> programMapperProvider;

  public SelectedScreenPresenter_Factory(
      Provider<UseCase> screenListProvider,
      Provider<UseCase> programListProvider,
      Provider<ScreenModelDataMapper> screenMapperProvider,
      Provider<ProgramModelDataMapper> programMapperProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException in get().
    assert screenListProvider != null;
    this.screenListProvider = screenListProvider;
    assert programListProvider != null;
    this.programListProvider = programListProvider;
    assert screenMapperProvider != null;
    this.screenMapperProvider = screenMapperProvider;
    assert programMapperProvider != null;
    this.programMapperProvider = programMapperProvider;
  }

  @Override
  public SelectedScreenPresenter get() {
    return new SelectedScreenPresenter(screenListProvider.get(), programListProvider.get(), screenMapperProvider.get(), programMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<SelectedScreenPresenter> create(
      Provider<UseCase> screenListProvider,
      Provider<UseCase> programListProvider,
      Provider<ScreenModelDataMapper> screenMapperProvider,
      Provider<ProgramModelDataMapper> programMapperProvider) {
    return new SelectedScreenPresenter_Factory(screenListProvider, programListProvider, screenMapperProvider, programMapperProvider);
  }
}
