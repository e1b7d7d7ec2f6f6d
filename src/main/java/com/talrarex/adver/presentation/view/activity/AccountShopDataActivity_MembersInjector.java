/*
 * Injects AccountShopDataActivity: injectMembers first runs the BaseActivity injector on the
 * instance, then sets its userRegisterPresenter field from userRegisterPresenterProvider. create
 * and the constructor only store these two collaborators; the asserts reject null ones only when
 * assertions are enabled.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.UserRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountShopDataActivity_MembersInjector implements MembersInjector<AccountShopDataActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<UserRegisterPresenter> userRegisterPresenterProvider;

  public AccountShopDataActivity_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<UserRegisterPresenter> userRegisterPresenterProvider) {  
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert userRegisterPresenterProvider != null;
    this.userRegisterPresenterProvider = userRegisterPresenterProvider;
  }

  public static MembersInjector<AccountShopDataActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector, 
      Provider<UserRegisterPresenter> userRegisterPresenterProvider) {
    return new AccountShopDataActivity_MembersInjector(baseMembersInjector, userRegisterPresenterProvider);
  }

  @Override
  public void injectMembers(AccountShopDataActivity instance) {
    // A null instance fails with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The provider is asked once per injection; whether it hands out a shared or a new presenter
    // depends on its binding.
    instance.userRegisterPresenter = userRegisterPresenterProvider.get();
  }
}
