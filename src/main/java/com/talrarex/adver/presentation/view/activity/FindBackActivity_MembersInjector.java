/*
 * Sets the injected fields of a FindBackActivity. injectMembers first runs the BaseActivity
 * injector for the inherited fields, then assigns a presenter from the provider. create wraps the
 * constructor, whose asserts check their arguments only when Java assertions are enabled.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.FindBackPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindBackActivity_MembersInjector implements MembersInjector<FindBackActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<FindBackPasswordPresenter> presenterProvider;

  public FindBackActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<FindBackPasswordPresenter> presenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FindBackActivity instance) {
    // A null activity fails before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // Each call asks the provider again, so whether two activities share a presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FindBackActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<FindBackPasswordPresenter> presenterProvider) {
    return new FindBackActivity_MembersInjector(baseMembersInjector, presenterProvider);
  }
}
