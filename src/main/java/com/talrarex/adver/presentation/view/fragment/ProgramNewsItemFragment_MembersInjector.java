/*
 * Fills the fragment's injected fields from providers. injectMembers rejects null, lets the
 * Fragment supertype injector run first, then takes one presenter and one adapter from their
 * providers and assigns them. create builds an injector from the same three parts.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.support.v4.app.Fragment;

import com.talrarex.adver.presentation.presenter.NewsItemPresenter;
import com.talrarex.adver.presentation.view.adapter.NewsListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramNewsItemFragment_MembersInjector implements MembersInjector<ProgramNewsItemFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<NewsItemPresenter> presenterProvider;
  private final Provider<NewsListAdapter> adapterProvider;

  public ProgramNewsItemFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<NewsItemPresenter> presenterProvider, Provider<NewsListAdapter> adapterProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is stored and
    // fails later when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ProgramNewsItemFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the providers again, so whether instances are shared depends on
    // how the providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<ProgramNewsItemFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<NewsItemPresenter> presenterProvider, Provider<NewsListAdapter> adapterProvider) {
    return new ProgramNewsItemFragment_MembersInjector(supertypeInjector, presenterProvider, adapterProvider);
  }
}
