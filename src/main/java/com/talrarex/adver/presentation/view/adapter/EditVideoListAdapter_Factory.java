/*
 * Dagger factory that creates an EditVideoListAdapter from a provided Context and then runs member
 * injection on it. The two dependencies are checked with assert, which only runs when assertions
 * are enabled.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditVideoListAdapter_Factory implements Factory<EditVideoListAdapter> {
  private final MembersInjector<EditVideoListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public EditVideoListAdapter_Factory(MembersInjector<EditVideoListAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditVideoListAdapter get() {  
    // Construction comes first, then injectMembers, so injected members are set on an adapter that
    // has already run its constructor.
    EditVideoListAdapter instance = new EditVideoListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditVideoListAdapter> create(MembersInjector<EditVideoListAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new EditVideoListAdapter_Factory(membersInjector, contextProvider);
  }
}
