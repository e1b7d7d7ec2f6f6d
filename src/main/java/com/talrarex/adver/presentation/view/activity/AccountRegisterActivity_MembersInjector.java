/*
 * Fills AccountRegisterActivity's injected members. injectMembers first runs the BaseActivity
 * injector for the inherited fields, then sets presenter from its provider. create builds the
 * injector from both dependencies.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.UserRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRegisterActivity_MembersInjector
    implements MembersInjector<AccountRegisterActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<UserRegisterPresenter> presenterProvider;

  public AccountRegisterActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<UserRegisterPresenter> presenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null dependency surfaces
    // at the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountRegisterActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<UserRegisterPresenter> presenterProvider) {
    return new AccountRegisterActivity_MembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(AccountRegisterActivity instance) {
    // A null target throws at once, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
