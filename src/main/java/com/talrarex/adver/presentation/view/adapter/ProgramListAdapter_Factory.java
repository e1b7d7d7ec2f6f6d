/*
 * Builds a ProgramListAdapter for Dagger. Each get call constructs a new adapter from the context
 * provider, runs the members injector on it, and returns it. The asserts check for null arguments
 * only when assertions are enabled.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramListAdapter_Factory implements Factory<ProgramListAdapter> {
  private final MembersInjector<ProgramListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public ProgramListAdapter_Factory(
      MembersInjector<ProgramListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgramListAdapter get() {
    ProgramListAdapter instance =
        new ProgramListAdapter(contextProvider.get());
    // Injection runs after construction, so the constructor has already set the context and
    // inflater.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProgramListAdapter> create(
      MembersInjector<ProgramListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new ProgramListAdapter_Factory(membersInjector, contextProvider);
  }
}
