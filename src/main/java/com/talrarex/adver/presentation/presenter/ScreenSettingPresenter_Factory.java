/*
 * Builds ScreenSettingPresenter instances for Dagger from twelve providers, one for each
 * constructor argument. The constructor or create stores the providers, and get later asks each
 * one for a value and passes the results to the presenter's constructor. The providers must line
 * up with the constructor's parameter order, because eleven of them share the type
 * Provider<UseCase> and the compiler cannot catch a swap.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is the single way to obtain a presenter from it.
 */
public final class ScreenSettingPresenter_Factory implements Factory<ScreenSettingPresenter> {
  /**
   * Each provider is queried anew on every get call, not once at construction.
   */
  private final Provider<UseCase> setNameUseCaseProvider;

  private final Provider<UseCase> setRetUseCaseProvider;

  private final Provider<UseCase> setWorkTimeUseCaseProvider;

  private final Provider<UseCase> setStateUseCaseProvider;

  private final Provider<UseCase> screenVersionUseCaseProvider;

  private final Provider<UseCase> updateVersionUseCaseProvider;

  private final Provider<UseCase> cleanUseCaseProvider;

  private final Provider<UseCase> shutDownUseCaseProvider;

  private final Provider<UseCase> restartUseCaseProvider;

  private final Provider<UseCase> deleteUseCaseProvider;

  private final Provider<UseCase> screenMsgUseCaseProvider;

  /**
   * The only provider of a type other than UseCase.
   */
  private final Provider<ScreenModelDataMapper> dataMapperProvider;

  public ScreenSettingPresenter_Factory(
      Provider<UseCase> setNameUseCaseProvider,
      Provider<UseCase> setRetUseCaseProvider,
      Provider<UseCase> setWorkTimeUseCaseProvider,
      Provider<UseCase> setStateUseCaseProvider,
      Provider<UseCase> screenVersionUseCaseProvider,
      Provider<UseCase> updateVersionUseCaseProvider,
      Provider<UseCase> cleanUseCaseProvider,
      Provider<UseCase> shutDownUseCaseProvider,
      Provider<UseCase> restartUseCaseProvider,
      Provider<UseCase> deleteUseCaseProvider,
      Provider<UseCase> screenMsgUseCaseProvider,
      Provider<ScreenModelDataMapper> dataMapperProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails with NullPointerException on the first get.
    assert setNameUseCaseProvider != null;
    this.setNameUseCaseProvider = setNameUseCaseProvider;
    assert setRetUseCaseProvider != null;
    this.setRetUseCaseProvider = setRetUseCaseProvider;
    assert setWorkTimeUseCaseProvider != null;
    this.setWorkTimeUseCaseProvider = setWorkTimeUseCaseProvider;
    assert setStateUseCaseProvider != null;
    this.setStateUseCaseProvider = setStateUseCaseProvider;
    assert screenVersionUseCaseProvider != null;
    this.screenVersionUseCaseProvider = screenVersionUseCaseProvider;
    assert updateVersionUseCaseProvider != null;
    this.updateVersionUseCaseProvider = updateVersionUseCaseProvider;
    assert cleanUseCaseProvider != null;
    this.cleanUseCaseProvider = cleanUseCaseProvider;
    assert shutDownUseCaseProvider != null;
    this.shutDownUseCaseProvider = shutDownUseCaseProvider;
    assert restartUseCaseProvider != null;
    this.restartUseCaseProvider = restartUseCaseProvider;
    assert deleteUseCaseProvider != null;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
    assert screenMsgUseCaseProvider != null;
    this.screenMsgUseCaseProvider = screenMsgUseCaseProvider;
    assert dataMapperProvider != null;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ScreenSettingPresenter get() {
    // Each call builds a new presenter, and the providers decide whether the use cases and mapper
    // are new or shared objects. The arguments follow the constructor's parameter order, not the
    // presenter's field order.
    return new ScreenSettingPresenter(
        setNameUseCaseProvider.get(),
        setRetUseCaseProvider.get(),
        setWorkTimeUseCaseProvider.get(),
        setStateUseCaseProvider.get(),
        screenVersionUseCaseProvider.get(),
        updateVersionUseCaseProvider.get(),
        cleanUseCaseProvider.get(),
        shutDownUseCaseProvider.get(),
        restartUseCaseProvider.get(),
        deleteUseCaseProvider.get(),
        screenMsgUseCaseProvider.get(),
        dataMapperProvider.get());
  }

  /**
   * Static helper that returns the same result as calling the constructor with these providers in
   * this order.
   */
  public static Factory<ScreenSettingPresenter> create(
      Provider<UseCase> setNameUseCaseProvider,
      Provider<UseCase> setRetUseCaseProvider,
      Provider<UseCase> setWorkTimeUseCaseProvider,
      Provider<UseCase> setStateUseCaseProvider,
      Provider<UseCase> screenVersionUseCaseProvider,
      Provider<UseCase> updateVersionUseCaseProvider,
      Provider<UseCase> cleanUseCaseProvider,
      Provider<UseCase> shutDownUseCaseProvider,
      Provider<UseCase> restartUseCaseProvider,
      Provider<UseCase> deleteUseCaseProvider,
      Provider<UseCase> screenMsgUseCaseProvider,
      Provider<ScreenModelDataMapper> dataMapperProvider) {
    return new ScreenSettingPresenter_Factory(
        setNameUseCaseProvider,
        setRetUseCaseProvider,
        setWorkTimeUseCaseProvider,
        setStateUseCaseProvider,
        screenVersionUseCaseProvider,
        updateVersionUseCaseProvider,
        cleanUseCaseProvider,
        shutDownUseCaseProvider,
        restartUseCaseProvider,
        deleteUseCaseProvider,
        screenMsgUseCaseProvider,
        dataMapperProvider);
  }
}
