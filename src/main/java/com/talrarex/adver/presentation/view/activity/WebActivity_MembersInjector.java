/*
 * Injects a WebActivity by running the BaseActivity injector first and then setting webPresenter
 * from its provider, the same two steps as the other injectors. create only wraps the constructor.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.WebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<WebPresenter> webPresenterProvider;

  public WebActivity_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<WebPresenter> webPresenterProvider) {  
    // Asserts only check when assertions are enabled, so with them off a null argument is stored
    // and fails at injection instead.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert webPresenterProvider != null;
    this.webPresenterProvider = webPresenterProvider;
  }

  public static MembersInjector<WebActivity> create(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<WebPresenter> webPresenterProvider) {  
      return new WebActivity_MembersInjector(baseMembersInjector, webPresenterProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // Each injection calls the provider again, so the provider decides whether the activity gets a
    // shared or a new presenter.
    instance.webPresenter = webPresenterProvider.get();
  }

  
}
