/*
 * One-constant enum Dagger factory: create() returns the shared INSTANCE, and each get() builds a
 * fresh UserEntityDataMapper.
 */
package com.talrarex.adver.data.entity.mapper.mapper;

import dagger.internal.Factory;

public enum UserEntityDataMapper_Factory implements Factory<UserEntityDataMapper> {
  INSTANCE;

  @Override
  public UserEntityDataMapper get() {
    return new UserEntityDataMapper();
  }

  public static Factory<UserEntityDataMapper> create() {
    return INSTANCE;
  }
}
