/*
 * Builds a ProgramListPresenter for dependency injection by calling get() on each of five
 * providers in turn. It passes the values to the presenter constructor in the order its @Named
 * parameters expect. Each get() call builds a new presenter; the static create method only wraps
 * the constructor.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ProgramModelDataMapper;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramListPresenter_Factory implements Factory<ProgramListPresenter> {
  private final Provider<UseCase> programListUseCaseProvider;

  private final Provider<UseCase> getSrceenMsgProvider;

  private final Provider<UseCase> getCurrentProgramUseCaseProvider;

  private final Provider<ProgramModelDataMapper> programModelDataMapperProvider;

  private final Provider<ScreenModelDataMapper> screenModelDataMapperProvider;

  public ProgramListPresenter_Factory(
      Provider<UseCase> programListUseCaseProvider,
      Provider<UseCase> getSrceenMsgProvider,
      Provider<UseCase> getCurrentProgramUseCaseProvider,
      Provider<ProgramModelDataMapper> programModelDataMapperProvider,
      Provider<ScreenModelDataMapper> screenModelDataMapperProvider) {
    // These null checks take effect only when Java assertions are enabled; otherwise a null
    // provider is stored and fails on the first get().
    assert programListUseCaseProvider != null;
    this.programListUseCaseProvider = programListUseCaseProvider;
    assert getSrceenMsgProvider != null;
    this.getSrceenMsgProvider = getSrceenMsgProvider;
    assert getCurrentProgramUseCaseProvider != null;
    this.getCurrentProgramUseCaseProvider = getCurrentProgramUseCaseProvider;
    assert programModelDataMapperProvider != null;
    this.programModelDataMapperProvider = programModelDataMapperProvider;
    assert screenModelDataMapperProvider != null;
    this.screenModelDataMapperProvider = screenModelDataMapperProvider;
  }

  /**
   * The second and third providers must match the screen-setting and current-program parameters in
   * that order, because both have the same UseCase type and the compiler cannot catch a swap.
   */
  @Override
  public ProgramListPresenter get() {
    return new ProgramListPresenter(
        programListUseCaseProvider.get(),
        getSrceenMsgProvider.get(),
        getCurrentProgramUseCaseProvider.get(),
        programModelDataMapperProvider.get(),
        screenModelDataMapperProvider.get());
  }

  /**
   * Returns the factory as the Factory interface, so callers depend only on get().
   */
  public static Factory<ProgramListPresenter> create(
      Provider<UseCase> programListUseCaseProvider,
      Provider<UseCase> getSrceenMsgProvider,
      Provider<UseCase> getCurrentProgramUseCaseProvider,
      Provider<ProgramModelDataMapper> programModelDataMapperProvider,
      Provider<ScreenModelDataMapper> screenModelDataMapperProvider) {
    return new ProgramListPresenter_Factory(
        programListUseCaseProvider,
        getSrceenMsgProvider,
        getCurrentProgramUseCaseProvider,
        programModelDataMapperProvider,
        screenModelDataMapperProvider);
  }
}
