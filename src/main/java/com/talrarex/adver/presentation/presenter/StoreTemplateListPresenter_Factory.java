/*
 * Builds StoreTemplateListPresenter instances for injection. The constructor keeps three
 * providers, and get() passes their values in a fixed order: the list use case, the star use case,
 * then the mapper. The static create() only wraps the same providers in a new factory.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.StoreTemplateDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new StoreTemplateListPresenter from the providers' current values.
 */
public final class StoreTemplateListPresenter_Factory implements Factory<StoreTemplateListPresenter> {
  private final Provider<UseCase> storeTemplateListProvider;
  private final Provider<UseCase> starOrNotTemplateProvider;
  private final Provider<StoreTemplateDataMapper> mapperProvider;

  public StoreTemplateListPresenter_Factory(
      Provider<UseCase> storeTemplateListProvider,
      Provider<UseCase> starOrNotTemplateProvider,
      Provider<StoreTemplateDataMapper> mapperProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // throws a NullPointerException at the first get().
    assert storeTemplateListProvider != null;
    this.storeTemplateListProvider = storeTemplateListProvider;
    assert starOrNotTemplateProvider != null;
    this.starOrNotTemplateProvider = starOrNotTemplateProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StoreTemplateListPresenter get() {
    // Both use cases share the UseCase type, so swapping the first two providers would still
    // compile but would give the presenter the wrong use case for each role.
    return new StoreTemplateListPresenter(storeTemplateListProvider.get(), starOrNotTemplateProvider.get(), mapperProvider.get());
  }

  public static Factory<StoreTemplateListPresenter> create(
      Provider<UseCase> storeTemplateListProvider,
      Provider<UseCase> starOrNotTemplateProvider,
      Provider<StoreTemplateDataMapper> mapperProvider) {
    return new StoreTemplateListPresenter_Factory(storeTemplateListProvider, starOrNotTemplateProvider, mapperProvider);
  }
}
