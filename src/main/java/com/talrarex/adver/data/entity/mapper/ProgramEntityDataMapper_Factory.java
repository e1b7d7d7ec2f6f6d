/*
 * A single-constant enum serves as the Dagger factory; create returns that shared INSTANCE, while
 * each get call builds a new ProgramEntityDataMapper.
 */
package com.talrarex.adver.data.entity.mapper;

import dagger.internal.Factory;

public enum ProgramEntityDataMapper_Factory implements Factory<ProgramEntityDataMapper> {
  INSTANCE;

  @Override public ProgramEntityDataMapper get() {
    return new ProgramEntityDataMapper();
  }

  public static Factory<ProgramEntityDataMapper> create() {
    return INSTANCE;
  }
}
