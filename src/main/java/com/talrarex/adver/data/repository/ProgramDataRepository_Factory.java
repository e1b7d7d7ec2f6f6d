/*
 * Dagger factory in which each get() builds a new ProgramDataRepository, taking its mapper from
 * the supplied provider at that moment.
 */
package com.talrarex.adver.data.repository;

import com.talrarex.adver.data.entity.mapper.ProgramEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramDataRepository_Factory implements Factory<ProgramDataRepository> {
  private final Provider<ProgramEntityDataMapper> mapperProvider;

  public ProgramDataRepository_Factory(Provider<ProgramEntityDataMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProgramDataRepository get() {
    return newInstance();
  }

  public static Factory<ProgramDataRepository> create(
      Provider<ProgramEntityDataMapper> mapperProvider) {
    return new ProgramDataRepository_Factory(mapperProvider);
  }

  public ProgramDataRepository newInstance() {
    // The provider is asked again on every build, so whether repositories share one mapper depends
    // on how that provider is scoped.
    return new ProgramDataRepository(mapperProvider.get());
  }
}
