/*
 * Dagger members injector for ScreenNameModifyActivity. injectMembers first lets the BaseActivity
 * injector fill the inherited members, then sets the presenter field from its provider. A null
 * instance throws NullPointerException. Null constructor arguments are caught only by the asserts,
 * and only when assertions are enabled. create is a static factory that simply calls the
 * constructor.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.ScreenSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenNameModifyActivity_MembersInjector implements MembersInjector<ScreenNameModifyActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<ScreenSettingPresenter> presenterProvider;

  public ScreenNameModifyActivity_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector, Provider<ScreenSettingPresenter> presenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScreenNameModifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // Each injection calls get once, so whether activities share a presenter depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ScreenNameModifyActivity> create(MembersInjector<BaseActivity> baseMembersInjector, Provider<ScreenSettingPresenter> presenterProvider) {
    return new ScreenNameModifyActivity_MembersInjector(baseMembersInjector, presenterProvider);
  }
}
