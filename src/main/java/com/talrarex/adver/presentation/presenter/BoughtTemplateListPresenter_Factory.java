/*
 * Supplies BoughtTemplateListPresenter instances to the dependency graph by pulling one value from
 * each of its three providers on every request. The factory itself keeps no instance, so any reuse
 * depends on what the providers return.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.StoreTemplateDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new BoughtTemplateListPresenter from the providers' current values.
 */
public final class BoughtTemplateListPresenter_Factory implements Factory<BoughtTemplateListPresenter> {
  /**
   * Both use-case providers have the type Provider<UseCase>, so only their position tells them
   * apart; swapping them at the constructor or at create() still compiles but hands the presenter
   * the wrong use case.
   */
  private final Provider<UseCase> boughtTemplateListProvider;
  private final Provider<UseCase> starOrNotTemplateProvider;
  private final Provider<StoreTemplateDataMapper> mapperProvider;

  public BoughtTemplateListPresenter_Factory(
      Provider<UseCase> boughtTemplateListProvider,
      Provider<UseCase> starOrNotTemplateProvider,
      Provider<StoreTemplateDataMapper> mapperProvider) {
    // These null checks are Java assert statements and run only when assertions are enabled;
    // otherwise a null provider surfaces later as a NullPointerException in get().
    assert boughtTemplateListProvider != null;
    this.boughtTemplateListProvider = boughtTemplateListProvider;
    assert starOrNotTemplateProvider != null;
    this.starOrNotTemplateProvider = starOrNotTemplateProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BoughtTemplateListPresenter get() {
    // Arguments go in constructor order: the bought-template-list use case, then the
    // starOrNotTemplate use case, then the mapper.
    return new BoughtTemplateListPresenter(boughtTemplateListProvider.get(), starOrNotTemplateProvider.get(), mapperProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<BoughtTemplateListPresenter> create(
      Provider<UseCase> boughtTemplateListProvider,
      Provider<UseCase> starOrNotTemplateProvider,
      Provider<StoreTemplateDataMapper> mapperProvider) {
    return new BoughtTemplateListPresenter_Factory(boughtTemplateListProvider, starOrNotTemplateProvider, mapperProvider);
  }
}
