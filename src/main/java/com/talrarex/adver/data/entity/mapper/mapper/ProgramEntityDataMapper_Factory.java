/*
 * Dagger factory enum whose single INSTANCE creates a new ProgramEntityDataMapper on every get()
 * call.
 */
package com.talrarex.adver.data.entity.mapper.mapper;

import dagger.internal.Factory;

public enum ProgramEntityDataMapper_Factory implements Factory<ProgramEntityDataMapper> {
  INSTANCE;

  @Override
  public ProgramEntityDataMapper get() {
    return new ProgramEntityDataMapper();
  }

  public static Factory<ProgramEntityDataMapper> create() {
    return INSTANCE;
  }
}
