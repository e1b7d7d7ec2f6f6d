/*
 * Dagger factory enum whose single INSTANCE creates a new ScreenEntityDataMapper on every get()
 * call.
 */
package com.talrarex.adver.data.entity.mapper.mapper;

import dagger.internal.Factory;

public enum ScreenEntityDataMapper_Factory implements Factory<ScreenEntityDataMapper> {
  INSTANCE;

  @Override
  public ScreenEntityDataMapper get() {
    return new ScreenEntityDataMapper();
  }

  public static Factory<ScreenEntityDataMapper> create() {
    return INSTANCE;
  }
}
