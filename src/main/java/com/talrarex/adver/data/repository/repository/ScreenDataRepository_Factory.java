/*
 * Builds a ScreenDataRepository for dependency injection by pulling a ScreenEntityDataMapper from
 * the stored Provider on each get() call, so every call yields a new repository and nothing is
 * cached here.
 */
package com.talrarex.adver.data.repository.repository;

import com.talrarex.adver.data.entity.mapper.mapper.ScreenEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenDataRepository_Factory implements Factory<ScreenDataRepository> {
  private final Provider<ScreenEntityDataMapper> mapperProvider;

  public ScreenDataRepository_Factory(Provider<ScreenEntityDataMapper> mapperProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ScreenDataRepository get() {
    return new ScreenDataRepository(mapperProvider.get());
  }

  public static Factory<ScreenDataRepository> create(Provider<ScreenEntityDataMapper> mapperProvider) {
    return new ScreenDataRepository_Factory(mapperProvider);
  }
}
