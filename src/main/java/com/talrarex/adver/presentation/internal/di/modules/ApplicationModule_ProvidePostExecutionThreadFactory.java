/*
 * Exposes ApplicationModule.providePostExecutionThread as a Provider; create() and the constructor
 * build the same thing.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.executor.PostExecutionThread;

import dagger.internal.Factory;

/**
 * Calls ApplicationModule.providePostExecutionThread on each get(); the component caches the result.
 */
public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PostExecutionThread get() {
    // The module builds a new UIThread per call, so with no caching around this factory, two get()
    // calls yield two distinct objects.
    PostExecutionThread provided = module.providePostExecutionThread();
    // Guards the non-null contract for callers. It cannot fire while the module returns a freshly
    // constructed object.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostExecutionThread> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module);
  }
}
