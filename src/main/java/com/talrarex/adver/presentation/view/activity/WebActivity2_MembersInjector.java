/*
 * Injects a WebActivity2: the base injector fills the BaseActivity members first, then
 * webPresenter gets a value from its provider. create only wraps the constructor.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.WebPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity2_MembersInjector implements MembersInjector<WebActivity2> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<WebPresenter2> webPresenterProvider;

  public WebActivity2_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<WebPresenter2> webPresenterProvider) {  
    // Asserts only check when assertions are enabled; otherwise a null provider is kept and fails
    // later, at injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert webPresenterProvider != null;
    this.webPresenterProvider = webPresenterProvider;
  }

  public static MembersInjector<WebActivity2> create(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<WebPresenter2> webPresenterProvider) {  
      return new WebActivity2_MembersInjector(baseMembersInjector, webPresenterProvider);
  }

  @Override
  public void injectMembers(WebActivity2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are injected before the subclass field, so the BaseActivity state is set by
    // the time webPresenter is assigned.
    baseMembersInjector.injectMembers(instance);
    instance.webPresenter = webPresenterProvider.get();
  }

  
}
