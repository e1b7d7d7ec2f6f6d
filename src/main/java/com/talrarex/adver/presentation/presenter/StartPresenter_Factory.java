/*
 * Supplies StartPresenter instances. Each request pulls one use case from each of the five
 * providers and passes them in order, and the presenter hands all five on to the LoginPresenter it
 * builds inside.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new StartPresenter from the providers' current values.
 */
public final class StartPresenter_Factory implements Factory<StartPresenter> {
  /**
   * All five fields share the type Provider<UseCase>, so only their order binds them: login,
   * vocation, holiday, user message, then new version. A swap still compiles.
   */
  private final Provider<UseCase> loginProvider;
  private final Provider<UseCase> vocationProvider;
  private final Provider<UseCase> holidayProvider;
  private final Provider<UseCase> userMsgProvider;
  private final Provider<UseCase> newVersionProvider;

  public StartPresenter_Factory(
      Provider<UseCase> loginProvider,
      Provider<UseCase> vocationProvider,
      Provider<UseCase> holidayProvider,
      Provider<UseCase> userMsgProvider,
      Provider<UseCase> newVersionProvider) {
    // These are assertions only; without assertions enabled, a null provider fails later in get().
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert vocationProvider != null;
    this.vocationProvider = vocationProvider;
    assert holidayProvider != null;
    this.holidayProvider = holidayProvider;
    assert userMsgProvider != null;
    this.userMsgProvider = userMsgProvider;
    assert newVersionProvider != null;
    this.newVersionProvider = newVersionProvider;
  }

  @Override
  public StartPresenter get() {
    return new StartPresenter(loginProvider.get(), vocationProvider.get(), holidayProvider.get(), userMsgProvider.get(), newVersionProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<StartPresenter> create(
      Provider<UseCase> loginProvider,
      Provider<UseCase> vocationProvider,
      Provider<UseCase> holidayProvider,
      Provider<UseCase> userMsgProvider,
      Provider<UseCase> newVersionProvider) {
    return new StartPresenter_Factory(loginProvider, vocationProvider, holidayProvider, userMsgProvider, newVersionProvider);
  }
}
