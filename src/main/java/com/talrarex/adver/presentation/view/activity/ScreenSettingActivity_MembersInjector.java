/*
 * Injects a ScreenSettingActivity: BaseActivity's fields first through baseInjector, then
 * screenSettingPresenter from presenterProvider. Both dependencies are fixed at construction, and
 * the asserts check them for null only when Java assertions are enabled.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.ScreenSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenSettingActivity_MembersInjector implements MembersInjector<ScreenSettingActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ScreenSettingPresenter> presenterProvider;

  public ScreenSettingActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScreenSettingPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ScreenSettingActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<ScreenSettingPresenter> presenterProvider) {
    return new ScreenSettingActivity_MembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(ScreenSettingActivity instance) {
    // A null activity is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each call asks the provider again; whether that gives a shared presenter depends on the
    // provider's scope.
    instance.screenSettingPresenter = presenterProvider.get();
  }
}
