/*
 * Lets Dagger fill a StoreTemplateFragment's injected fields. The BaseFragment injector runs
 * first, then the presenter and adapter fields are set from their providers. The injector holds
 * only these three collaborators and keeps no per-fragment state, so one instance can serve many
 * fragments.
 */
package com.talrarex.adver.presentation.view.fragment;

import com.talrarex.adver.presentation.presenter.StoreTemplateListPresenter;
import com.talrarex.adver.presentation.view.adapter.StoreTemplateListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreTemplateFragment_MembersInjector
  implements MembersInjector<StoreTemplateFragment>
{
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<StoreTemplateListAdapter> adapterProvider;
  private final Provider<StoreTemplateListPresenter> presenterProvider;
  
  /**
   * Parameters arrive presenter before adapter, the reverse of the field order. The asserts run
   * only when Java assertions are enabled; otherwise a null is stored and fails later in
   * injectMembers.
   */
  public StoreTemplateFragment_MembersInjector(MembersInjector<BaseFragment> paramMembersInjector, Provider<StoreTemplateListPresenter> paramProvider, Provider<StoreTemplateListAdapter> paramProvider1)
  {
    assert (paramMembersInjector != null);
    this.baseMembersInjector = paramMembersInjector;
    assert (paramProvider != null);
    this.presenterProvider = paramProvider;
    assert (paramProvider1 != null);
    this.adapterProvider = paramProvider1;
  }
  
  public static MembersInjector<StoreTemplateFragment> create(MembersInjector<BaseFragment> paramMembersInjector, Provider<StoreTemplateListPresenter> paramProvider, Provider<StoreTemplateListAdapter> paramProvider1)
  {
    return new StoreTemplateFragment_MembersInjector(paramMembersInjector, paramProvider, paramProvider1);
  }
  
  @Override
  public void injectMembers(StoreTemplateFragment paramStoreTemplateFragment)
  {
    if (paramStoreTemplateFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first so BaseFragment's fields are set before the subclass fields. Each
    // provider's get() is called once per injected fragment.
    this.baseMembersInjector.injectMembers(paramStoreTemplateFragment);
    paramStoreTemplateFragment.presenter = this.presenterProvider.get();
    paramStoreTemplateFragment.adapter = this.adapterProvider.get();
  }
}
