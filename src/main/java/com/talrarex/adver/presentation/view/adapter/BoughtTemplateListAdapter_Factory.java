/*
 * Builds BoughtTemplateListAdapter instances for dagger: get constructs one with the Context from
 * contextProvider, then runs the members injector on it before returning it, so each call yields a
 * new, injected adapter.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoughtTemplateListAdapter_Factory
  implements Factory<BoughtTemplateListAdapter>
{
  private final MembersInjector<BoughtTemplateListAdapter> boughtTemplateListAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public BoughtTemplateListAdapter_Factory(MembersInjector<BoughtTemplateListAdapter> membersInjector, Provider<Context> contextProvider)
  {
    assert (membersInjector != null);
    this.boughtTemplateListAdapterMembersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
  }

  public static Factory<BoughtTemplateListAdapter> create(MembersInjector<BoughtTemplateListAdapter> membersInjector, Provider<Context> contextProvider)
  {
    return new BoughtTemplateListAdapter_Factory(membersInjector, contextProvider);
  }

  @Override
  public BoughtTemplateListAdapter get()
  {
    BoughtTemplateListAdapter adapter = new BoughtTemplateListAdapter(this.contextProvider.get());
    // Injection runs after the constructor, so members injected here are not yet set while the
    // constructor runs.
    this.boughtTemplateListAdapterMembersInjector.injectMembers(adapter);
    return adapter;
  }
}
