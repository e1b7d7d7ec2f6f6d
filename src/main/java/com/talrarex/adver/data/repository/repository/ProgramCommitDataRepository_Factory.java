/*
 * Dagger factory for ProgramCommitDataRepository. create() wraps a mapper provider, and each get()
 * goes through newInstance(), which asks the provider for a mapper and builds a new repository
 * with it. Its mapper type comes from the mapper.mapper package, not the one used by
 * ProgramDataRepository.
 */
package com.talrarex.adver.data.repository.repository;

import com.talrarex.adver.data.entity.mapper.mapper.ProgramEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitDataRepository_Factory implements Factory<ProgramCommitDataRepository> {
  private final Provider<ProgramEntityDataMapper> mapperProvider;

  public ProgramCommitDataRepository_Factory(Provider<ProgramEntityDataMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProgramCommitDataRepository get() {
    return newInstance();
  }

  public static Factory<ProgramCommitDataRepository> create(
      Provider<ProgramEntityDataMapper> mapperProvider) {
    return new ProgramCommitDataRepository_Factory(mapperProvider);
  }

  public ProgramCommitDataRepository newInstance() {
    return new ProgramCommitDataRepository(mapperProvider.get());
  }
}
