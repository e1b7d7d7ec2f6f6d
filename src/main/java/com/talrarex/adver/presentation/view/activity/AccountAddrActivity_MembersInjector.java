/*
 * Fills AccountAddrActivity's injected field. injectMembers first runs the BaseActivity injector
 * on the same instance, then stores a presenter taken from the provider. create is a static
 * factory taking the same two dependencies.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.AlterUserDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAddrActivity_MembersInjector
    implements MembersInjector<AccountAddrActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<AlterUserDataPresenter> alterUserDataPresenterProvider;

  public AccountAddrActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert alterUserDataPresenterProvider != null;
    this.alterUserDataPresenterProvider = alterUserDataPresenterProvider;
  }

  @Override
  public void injectMembers(AccountAddrActivity instance) {
    // A null instance fails at once with a NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The provider is asked again on every injection, so whether repeated injections share one
    // presenter depends on that provider's scope.
    instance.alterUserDataPresenter = alterUserDataPresenterProvider.get();
  }

  public static MembersInjector<AccountAddrActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    return new AccountAddrActivity_MembersInjector(
        baseMembersInjector, alterUserDataPresenterProvider);
  }
}
