/*
 * Supplies StarredTemplateListPresenter instances for Dagger, resolving both use cases and the
 * mapper from providers on every get, so each call returns a new presenter.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.StoreTemplateDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredTemplateListPresenter_Factory implements Factory<StarredTemplateListPresenter> {
  private final Provider<UseCase> getStarredTemplateListProvider;
  private final Provider<UseCase> starOrNotTemplateProvider;
  private final Provider<StoreTemplateDataMapper> mapperProvider;

  public StarredTemplateListPresenter_Factory(
      Provider<UseCase> getStarredTemplateListProvider,
      Provider<UseCase> starOrNotTemplateProvider,
      Provider<StoreTemplateDataMapper> mapperProvider) {
    // Assertions run only when enabled, so otherwise a null provider surfaces inside get.
    assert getStarredTemplateListProvider != null;
    this.getStarredTemplateListProvider = getStarredTemplateListProvider;
    assert starOrNotTemplateProvider != null;
    this.starOrNotTemplateProvider = starOrNotTemplateProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StarredTemplateListPresenter get() {
    // Both use cases share the type UseCase; swapping them still compiles but fails at the
    // presenter's GetStarredTemplateList or StarOrNotTemplate casts.
    return new StarredTemplateListPresenter(
        getStarredTemplateListProvider.get(),
        starOrNotTemplateProvider.get(),
        mapperProvider.get());
  }

  public static Factory<StarredTemplateListPresenter> create(
      Provider<UseCase> getStarredTemplateListProvider,
      Provider<UseCase> starOrNotTemplateProvider,
      Provider<StoreTemplateDataMapper> mapperProvider) {
    return new StarredTemplateListPresenter_Factory(
        getStarredTemplateListProvider, starOrNotTemplateProvider, mapperProvider);
  }
}
