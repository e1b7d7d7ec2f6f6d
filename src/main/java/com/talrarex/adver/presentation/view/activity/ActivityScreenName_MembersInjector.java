/*
 * Dagger members injector for ActivityScreenName: it first runs the BaseActivity injector on the
 * instance, then sets the presenter field from its provider. Both collaborators are given at
 * construction, usually through create.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.AddNewScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityScreenName_MembersInjector implements MembersInjector<ActivityScreenName> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<AddNewScreenPresenter> presenterProvider;

  public ActivityScreenName_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<AddNewScreenPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityScreenName instance) {
    // A null instance fails at once with a message, instead of failing later inside the parent
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are injected first so that BaseActivity's dependencies exist before the
    // subclass field is set.
    parentInjector.injectMembers(instance);
    // Asks the provider each time, so whether the same presenter is reused depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityScreenName> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<AddNewScreenPresenter> presenterProvider) {
    return new ActivityScreenName_MembersInjector(parentInjector, presenterProvider);
  }
}
