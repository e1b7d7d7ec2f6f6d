/*
 * Builds a TemplateDataRepository for dependency injection by pulling a ModelEntityMapper from the
 * stored Provider on each get() call, so every call yields a new repository and nothing is cached
 * here.
 */
package com.talrarex.adver.data.repository.repository;

import com.talrarex.adver.data.entity.mapper.mapper.ModelEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateDataRepository_Factory implements Factory<TemplateDataRepository> {
  private final Provider<ModelEntityMapper> mapperProvider;

  public TemplateDataRepository_Factory(Provider<ModelEntityMapper> mapperProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TemplateDataRepository get() {
    return new TemplateDataRepository(mapperProvider.get());
  }

  public static Factory<TemplateDataRepository> create(Provider<ModelEntityMapper> mapperProvider) {
    return new TemplateDataRepository_Factory(mapperProvider);
  }
}
