/*
 * Fills in the activity's injected members. injectMembers first lets the BaseActivity injector set
 * the inherited members, then takes a presenter from the provider and stores it in the presenter
 * field. create is a factory that builds one from the two collaborators.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.SendNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendNewsScreenSelectedActivity_MembersInjector implements MembersInjector<SendNewsScreenSelectedActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<SendNewsPresenter> presenterProvider;

  public SendNewsScreenSelectedActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<SendNewsPresenter> presenterProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendNewsScreenSelectedActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<SendNewsPresenter> presenterProvider) {  
    return new SendNewsScreenSelectedActivity_MembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(SendNewsScreenSelectedActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, so the inherited fields are set before the activity's own
    // presenter.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
