/*
 * Builds an AlterUserDataPresenter on each get() from four use-case providers, in the order
 * office, vocation, phone, address. That order must match the presenter constructor's parameters;
 * all four have the same UseCase type, so the compiler would not catch a swap.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new AlterUserDataPresenter from the providers' current values.
 */
public final class AlterUserDataPresenter_Factory implements Factory<AlterUserDataPresenter> {
  private final Provider<UseCase> setOfficeProvider;
  private final Provider<UseCase> setVocationProvider;
  private final Provider<UseCase> setPhoneProvider;
  private final Provider<UseCase> setAddressProvider;

  public AlterUserDataPresenter_Factory(
      Provider<UseCase> setOfficeProvider,
      Provider<UseCase> setVocationProvider,
      Provider<UseCase> setPhoneProvider,
      Provider<UseCase> setAddressProvider) {
    // Each assert runs only with assertions enabled; otherwise a null provider is kept and fails
    // on get().
    assert setOfficeProvider != null;
    this.setOfficeProvider = setOfficeProvider;
    assert setVocationProvider != null;
    this.setVocationProvider = setVocationProvider;
    assert setPhoneProvider != null;
    this.setPhoneProvider = setPhoneProvider;
    assert setAddressProvider != null;
    this.setAddressProvider = setAddressProvider;
  }

  @Override
  public AlterUserDataPresenter get() {
    // All four providers are asked on each call, so each new presenter gets whatever use cases
    // they return then.
    return new AlterUserDataPresenter(setOfficeProvider.get(), setVocationProvider.get(), setPhoneProvider.get(), setAddressProvider.get());
  }

  /**
   * Same result as the constructor; the argument order is just as important here.
   */
  public static Factory<AlterUserDataPresenter> create(
      Provider<UseCase> setOfficeProvider,
      Provider<UseCase> setVocationProvider,
      Provider<UseCase> setPhoneProvider,
      Provider<UseCase> setAddressProvider) {
    return new AlterUserDataPresenter_Factory(setOfficeProvider, setVocationProvider, setPhoneProvider, setAddressProvider);
  }
}
