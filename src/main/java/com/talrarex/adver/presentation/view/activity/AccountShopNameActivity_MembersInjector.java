/*
 * Injects AccountShopNameActivity: injectMembers first runs the BaseActivity injector on the
 * instance, then sets its alterUserDataPresenter field from alterUserDataPresenterProvider. create
 * and the constructor only store these two collaborators; the asserts reject null ones only when
 * assertions are enabled.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.AlterUserDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountShopNameActivity_MembersInjector implements MembersInjector<AccountShopNameActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<AlterUserDataPresenter> alterUserDataPresenterProvider;

  public AccountShopNameActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {  
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert alterUserDataPresenterProvider != null;
    this.alterUserDataPresenterProvider = alterUserDataPresenterProvider;
  }

  public static MembersInjector<AccountShopNameActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector, 
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    return new AccountShopNameActivity_MembersInjector(baseMembersInjector, alterUserDataPresenterProvider);
  }

  @Override
  public void injectMembers(AccountShopNameActivity instance) {
    // A null instance fails with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The provider is asked once per injection; whether it hands out a shared or a new presenter
    // depends on its binding.
    instance.alterUserDataPresenter = alterUserDataPresenterProvider.get();
  }
}
