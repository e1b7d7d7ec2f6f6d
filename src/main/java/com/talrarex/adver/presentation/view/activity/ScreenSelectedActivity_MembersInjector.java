/*
 * Injects a ScreenSelectedActivity: BaseActivity's fields first through baseInjector, then the
 * presenter from presenterProvider. Both dependencies are fixed at construction, and the asserts
 * check them for null only when Java assertions are enabled.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.SelectedScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenSelectedActivity_MembersInjector implements MembersInjector<ScreenSelectedActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<SelectedScreenPresenter> presenterProvider;

  public ScreenSelectedActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<SelectedScreenPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ScreenSelectedActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<SelectedScreenPresenter> presenterProvider) {
    return new ScreenSelectedActivity_MembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(ScreenSelectedActivity instance) {
    // A null activity is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each call asks the provider again; whether that gives a shared presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
