/*
 * Builds AccountIconPresenter objects for Dagger: each get() asks the upload provider for a use
 * case and passes it to a new presenter, so every presenter gets whatever the provider returns at
 * that moment.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new AccountIconPresenter from the providers' current values.
 */
public final class AccountIconPresenter_Factory implements Factory<AccountIconPresenter> {
  private final Provider<UseCase> uploadPortraitProvider;

  public AccountIconPresenter_Factory(
      Provider<UseCase> uploadPortraitProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert uploadPortraitProvider != null;
    this.uploadPortraitProvider = uploadPortraitProvider;
  }

  @Override
  public AccountIconPresenter get() {
    return new AccountIconPresenter(uploadPortraitProvider.get());
  }

  public static Factory<AccountIconPresenter> create(
      Provider<UseCase> uploadPortraitProvider) {
    return new AccountIconPresenter_Factory(uploadPortraitProvider);
  }
}
