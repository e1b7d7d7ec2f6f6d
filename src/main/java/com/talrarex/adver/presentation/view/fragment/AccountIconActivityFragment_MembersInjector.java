/*
 * Fills the injectable fields of an AccountIconActivityFragment. The BaseFragment injector runs
 * first for the inherited members. Then a presenter is taken from the provider and stored in the
 * fragment's presenter field.
 */
package com.talrarex.adver.presentation.view.fragment;

import com.talrarex.adver.presentation.presenter.AccountIconPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountIconActivityFragment_MembersInjector implements MembersInjector<AccountIconActivityFragment> {
  private final MembersInjector<BaseFragment> memberInjector;
  private final Provider<AccountIconPresenter> presenterProvider;

  public AccountIconActivityFragment_MembersInjector(
      MembersInjector<BaseFragment> memberInjector, Provider<AccountIconPresenter> presenterProvider) {
    // These assertions are only checked when Java assertions are enabled, so without them a null
    // argument is stored and fails later.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountIconActivityFragment> create(
      MembersInjector<BaseFragment> memberInjector, Provider<AccountIconPresenter> presenterProvider) {
    return 
        new AccountIconActivityFragment_MembersInjector(memberInjector, presenterProvider);
  }

  @Override
  public void injectMembers(AccountIconActivityFragment instance) {
    // A null target fails at once, before either injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    memberInjector.injectMembers(instance);
    // Each injection calls get() once, and the fragment keeps whatever instance the provider
    // returns.
    instance.presenter = presenterProvider.get();
  }
}
