/*
 * Wraps an ActivityModule as a provider and reads its activity() on every get().
 */
package com.talrarex.adver.presentation.internal.di.modules;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Hands out the Activity held by ActivityModule.
 */
public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.activity();
    // A module built with a null Activity passes construction and fails here, on the first get().
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}
