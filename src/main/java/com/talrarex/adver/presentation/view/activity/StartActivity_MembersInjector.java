/*
 * Performs Dagger member injection for StartActivity. It rejects a null activity, fills the
 * BaseActivity fields through baseInjector, then sets presenter from the StartPresenter provider.
 * The constructor asserts take effect only when assertions are enabled.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.StartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector
  implements MembersInjector<StartActivity>
{
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<StartPresenter> presenterProvider;
  
  public StartActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<StartPresenter> presenterProvider)
  {
    assert (baseInjector != null);
    this.baseInjector = baseInjector;
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<StartActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<StartPresenter> presenterProvider)
  {
    return new StartActivity_MembersInjector(baseInjector, presenterProvider);
  }
  
  @Override
  public void injectMembers(StartActivity activity)
  {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.baseInjector.injectMembers(activity);
    // Runs after the base injection, so the inherited fields are already filled when presenter is
    // assigned.
    activity.presenter = this.presenterProvider.get();
  }
}
