/*
 * Dagger member injector for the account settings activity. `injectMembers` first runs the base
 * activity's injector, then sets the presenter field from its provider. The constructor's asserts
 * reject null dependencies only when assertions are enabled. A null instance always throws
 * `NullPointerException`.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.AlterUserDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingActivity_MembersInjector implements MembersInjector<AccountSettingActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AlterUserDataPresenter> alterUserDataPresenterProvider;

  public AccountSettingActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert alterUserDataPresenterProvider != null;
    this.alterUserDataPresenterProvider = alterUserDataPresenterProvider;
  }

  public static MembersInjector<AccountSettingActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    return new AccountSettingActivity_MembersInjector(baseInjector, alterUserDataPresenterProvider);
  }

  @Override
  public void injectMembers(AccountSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base runs first so inherited fields are set before the subclass's own field.
    baseInjector.injectMembers(instance);
    // Whether each injection gets a new presenter depends on the scope behind the provider.
    instance.alterUserDataPresenter = alterUserDataPresenterProvider.get();
  }
}
