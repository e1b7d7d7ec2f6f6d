/*
 * Fills a MainActivity's injected members: injectMembers first runs the BaseActivity injector,
 * then sets sendMessagePresenter from its provider, and create returns a new injector built from
 * the same two parts.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.SendMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<SendMessagePresenter> sendMessagePresenterProvider;

  public MainActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<SendMessagePresenter> sendMessagePresenterProvider) {
    // These checks only run when Java assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert sendMessagePresenterProvider != null;
    this.sendMessagePresenterProvider = sendMessagePresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether activities share one presenter depends
    // on the provider's scope.
    instance.sendMessagePresenter = sendMessagePresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<SendMessagePresenter> sendMessagePresenterProvider) {
    return new MainActivity_MembersInjector(baseInjector, sendMessagePresenterProvider);
  }
}
