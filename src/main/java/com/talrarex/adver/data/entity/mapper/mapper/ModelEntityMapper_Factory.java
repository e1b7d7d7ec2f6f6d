/*
 * Dagger factory enum whose single INSTANCE creates a new ModelEntityMapper on every get() call.
 */
package com.talrarex.adver.data.entity.mapper.mapper;

import dagger.internal.Factory;

public enum ModelEntityMapper_Factory implements Factory<ModelEntityMapper> {
  INSTANCE;

  @Override
  public ModelEntityMapper get() {
    return new ModelEntityMapper();
  }

  public static Factory<ModelEntityMapper> create() {
    return INSTANCE;
  }
}
