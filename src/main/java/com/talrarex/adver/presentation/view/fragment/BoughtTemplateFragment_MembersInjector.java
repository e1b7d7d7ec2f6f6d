/*
 * Fills the injectable fields of a BoughtTemplateFragment. It first checks that the target is not
 * null, then runs the BaseFragment injector for inherited members. After that it sets the
 * presenter field and the adapter field, each from one get() call on its provider. The fragment
 * needs both fields before its views are built, because setupRecyclerView uses the adapter and
 * onViewCreated uses the presenter.
 */
package com.talrarex.adver.presentation.view.fragment;

import com.talrarex.adver.presentation.presenter.BoughtTemplateListPresenter;
import com.talrarex.adver.presentation.view.adapter.BoughtTemplateListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoughtTemplateFragment_MembersInjector implements MembersInjector<BoughtTemplateFragment> {
  private final MembersInjector<BaseFragment> memberInjector;
  private final Provider<BoughtTemplateListPresenter> presenterProvider;
  private final Provider<BoughtTemplateListAdapter> adapterProvider;

  public BoughtTemplateFragment_MembersInjector(
      MembersInjector<BaseFragment> memberInjector, Provider<BoughtTemplateListPresenter> presenterProvider, Provider<BoughtTemplateListAdapter> adapterProvider) {
    // These assertions are only checked when Java assertions are enabled, so without them a null
    // provider is stored here and fails only when injectMembers calls it.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BoughtTemplateFragment> create(
      MembersInjector<BaseFragment> memberInjector, Provider<BoughtTemplateListPresenter> presenterProvider, Provider<BoughtTemplateListAdapter> adapterProvider) {
    return 
        new BoughtTemplateFragment_MembersInjector(memberInjector, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(BoughtTemplateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the two fields of this class.
    memberInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
