/*
 * Injects the base fragment's members first, then sets the logout presenter from its provider. The
 * constructor asserts both dependencies are non-null, which is checked only when Java assertions
 * are enabled, and create is a static factory for the same object.
 */
package com.talrarex.adver.presentation.view.fragment;

import com.talrarex.adver.presentation.presenter.LogOutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<LogOutPresenter> logOutPresenterProvider;

  public MeFragment_MembersInjector(
      MembersInjector<BaseFragment> parentInjector,
      Provider<LogOutPresenter> logOutPresenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert logOutPresenterProvider != null;
    this.logOutPresenterProvider = logOutPresenterProvider;
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // A null target fails at once with a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The presenter comes from one provider call; whether it is new or shared depends on the
    // provider.
    instance.logOutPresenter = logOutPresenterProvider.get();
  }

  public static MembersInjector<MeFragment> create(
      MembersInjector<BaseFragment> parentInjector,
      Provider<LogOutPresenter> logOutPresenterProvider) {
    return new MeFragment_MembersInjector(parentInjector, logOutPresenterProvider);
  }
}
