package com.talrarex.adver.presentation.mapper;

import dagger.internal.Factory;

/**
 * Dagger factory of UserDataMapper: one shared factory that builds a new mapper on each get().
 */
public enum UserDataMapper_Factory implements Factory<UserDataMapper> {
  INSTANCE;

  public static Factory<UserDataMapper> create() {
    return INSTANCE;
  }

  @Override
  public UserDataMapper get() {
    return new UserDataMapper();
  }
}
