/*
 * Dagger factory that builds a new StarredTemplateListAdapter on each get call. It fetches the
 * Context from contextProvider at that moment, runs the members injector on the fresh instance and
 * returns it without caching. The asserts on the constructor arguments run only when Java
 * assertions are enabled.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredTemplateListAdapter_Factory implements Factory<StarredTemplateListAdapter> {
  private final MembersInjector<StarredTemplateListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public StarredTemplateListAdapter_Factory(
      MembersInjector<StarredTemplateListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StarredTemplateListAdapter get() {
    StarredTemplateListAdapter instance = new StarredTemplateListAdapter(contextProvider.get());
    // Injection runs after construction, so the constructor only ever sees the Context.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StarredTemplateListAdapter> create(
      MembersInjector<StarredTemplateListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new StarredTemplateListAdapter_Factory(membersInjector, contextProvider);
  }
}
