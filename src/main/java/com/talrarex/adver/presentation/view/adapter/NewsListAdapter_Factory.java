/*
 * Dagger factory that creates a NewsListAdapter from a provided Context and then applies member
 * injection. The asserts on both dependencies only run when assertions are enabled.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListAdapter_Factory implements Factory<NewsListAdapter> {
  private final MembersInjector<NewsListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public NewsListAdapter_Factory(MembersInjector<NewsListAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsListAdapter get() {  
    // Runs the constructor first, then injectMembers, so injected members go onto a fully
    // constructed adapter.
    NewsListAdapter instance = new NewsListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewsListAdapter> create(MembersInjector<NewsListAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new NewsListAdapter_Factory(membersInjector, contextProvider);
  }
}
