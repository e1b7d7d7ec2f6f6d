/*
 * Performs Dagger member injection for SendStatusActivity. injectMembers rejects a null activity,
 * lets the BaseActivity injector fill the inherited fields, then assigns presenter from the
 * provider. create and the constructor only store the two collaborators, and the asserts check
 * them only when the JVM runs with assertions enabled.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.SendStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendStatusActivity_MembersInjector
  implements MembersInjector<SendStatusActivity>
{
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<SendStatusPresenter> presenterProvider;
  
  public SendStatusActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<SendStatusPresenter> presenterProvider)
  {
    assert (baseInjector != null);
    this.baseInjector = baseInjector;
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<SendStatusActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<SendStatusPresenter> presenterProvider)
  {
    return new SendStatusActivity_MembersInjector(baseInjector, presenterProvider);
  }
  
  @Override
  public void injectMembers(SendStatusActivity activity)
  {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.baseInjector.injectMembers(activity);
    // Each injection takes a value from presenterProvider.get(); whether that is a new or shared
    // presenter depends on the provider.
    activity.presenter = this.presenterProvider.get();
  }
}
