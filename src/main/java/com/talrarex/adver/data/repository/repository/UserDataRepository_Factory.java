/*
 * Builds a UserDataRepository for dependency injection by pulling a UserEntityDataMapper from the
 * stored Provider on each get() call, so every call yields a new repository and nothing is cached
 * here.
 */
package com.talrarex.adver.data.repository.repository;

import com.talrarex.adver.data.entity.mapper.mapper.UserEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<UserEntityDataMapper> mapperProvider;

  public UserDataRepository_Factory(Provider<UserEntityDataMapper> mapperProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserDataRepository get() {
    return new UserDataRepository(mapperProvider.get());
  }

  public static Factory<UserDataRepository> create(Provider<UserEntityDataMapper> mapperProvider) {
    return new UserDataRepository_Factory(mapperProvider);
  }
}
