/*
 * Makes a new LogOutPresenter on each get() call from two UseCase providers, passed in the
 * constructor's order: logout first, then user icon. Both providers share one type, so swapping
 * them would compile yet make loadUserIcon's cast to GetUserIcon fail.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutPresenter_Factory implements Factory<LogOutPresenter> {
  private final Provider<UseCase> logOutUseCaseProvider;
  private final Provider<UseCase> userIconUseCaseProvider;

  public LogOutPresenter_Factory(
      Provider<UseCase> logOutUseCaseProvider, Provider<UseCase> userIconUseCaseProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // in get().
    assert logOutUseCaseProvider != null;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    assert userIconUseCaseProvider != null;
    this.userIconUseCaseProvider = userIconUseCaseProvider;
  }

  public static Factory<LogOutPresenter> create(
      Provider<UseCase> logOutUseCaseProvider, Provider<UseCase> userIconUseCaseProvider) {
    return new LogOutPresenter_Factory(logOutUseCaseProvider, userIconUseCaseProvider);
  }

  @Override
  public LogOutPresenter get() {
    return new LogOutPresenter(logOutUseCaseProvider.get(), userIconUseCaseProvider.get());
  }
}
