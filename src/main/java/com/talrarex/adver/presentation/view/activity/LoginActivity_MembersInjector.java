/*
 * Fills in the members of LoginActivity. It first runs the base injector for Activity members,
 * then assigns the presenter from its provider. The provider is queried again on each
 * injectMembers call. The assert checks in the constructor only run when assertions are enabled.
 * create is a static factory that just calls the constructor.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.Activity;

import com.talrarex.adver.presentation.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<Activity> baseInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(MembersInjector<Activity> baseInjector, Provider<LoginPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(MembersInjector<Activity> baseInjector, Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target is rejected before the base injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.baseInjector.injectMembers(instance);
    instance.presenter = this.presenterProvider.get();
  }
}
