/*
 * Dagger members injector for AddNewsActivity: it first runs the AppCompatActivity injector on the
 * instance, then sets the presenter field from its provider. The parent injector and the provider
 * are given at construction, usually through the static create factory.
 */
package com.talrarex.adver.presentation.view.activity;

import android.support.v7.app.AppCompatActivity;

import com.talrarex.adver.presentation.presenter.SendMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewsActivity_MembersInjector implements MembersInjector<AddNewsActivity> {
  private final MembersInjector<AppCompatActivity> parentInjector;
  private final Provider<SendMessagePresenter> presenterProvider;

  public AddNewsActivity_MembersInjector(
      MembersInjector<AppCompatActivity> parentInjector,
      Provider<SendMessagePresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddNewsActivity instance) {
    // A null instance is refused at once with a clear message, instead of failing inside the
    // parent injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, which keeps the usual
    // parent-first order.
    parentInjector.injectMembers(instance);
    // Gets the presenter from the provider on each injection, so whether instances are shared
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddNewsActivity> create(
      MembersInjector<AppCompatActivity> parentInjector,
      Provider<SendMessagePresenter> presenterProvider) {
    return new AddNewsActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
