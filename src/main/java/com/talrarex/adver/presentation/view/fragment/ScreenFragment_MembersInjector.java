/*
 * Fills ScreenFragment's presenter field. injectMembers rejects null, lets the BaseFragment
 * injector fill inherited fields first, then stores a presenter from the provider in
 * mScreenListPresenter. create builds an injector from the two parts.
 */
package com.talrarex.adver.presentation.view.fragment;

import com.talrarex.adver.presentation.presenter.ScreenListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenFragment_MembersInjector implements MembersInjector<ScreenFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ScreenListPresenter> presenterProvider;

  public ScreenFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<ScreenListPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScreenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the subclass field, so the order matches the type
    // hierarchy.
    supertypeInjector.injectMembers(instance);
    instance.mScreenListPresenter = presenterProvider.get();
  }

  public static MembersInjector<ScreenFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<ScreenListPresenter> presenterProvider) {
    return new ScreenFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
