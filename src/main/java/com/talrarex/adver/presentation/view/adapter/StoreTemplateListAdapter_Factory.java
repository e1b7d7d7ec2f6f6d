/*
 * Dagger factory that builds a new StoreTemplateListAdapter on each get call. It fetches the
 * Context from contextProvider at that moment, runs the members injector on the fresh instance and
 * returns it without caching. The asserts on the constructor arguments run only when Java
 * assertions are enabled.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreTemplateListAdapter_Factory implements Factory<StoreTemplateListAdapter> {
  private final MembersInjector<StoreTemplateListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public StoreTemplateListAdapter_Factory(
      MembersInjector<StoreTemplateListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreTemplateListAdapter get() {
    StoreTemplateListAdapter instance = new StoreTemplateListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StoreTemplateListAdapter> create(
      MembersInjector<StoreTemplateListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new StoreTemplateListAdapter_Factory(membersInjector, contextProvider);
  }
}
