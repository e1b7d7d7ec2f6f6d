/*
 * Builds AccountShopNamePresenter instances for Dagger by pulling the use case from a provider.
 * Each get() call creates a new presenter, so this factory caches nothing.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountShopNamePresenter_Factory implements Factory<AccountShopNamePresenter> {
  private final Provider<UseCase> getUploadHeadPortraitUseCaseProvider;

  public AccountShopNamePresenter_Factory(
      Provider<UseCase> getUploadHeadPortraitUseCaseProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in get().
    assert getUploadHeadPortraitUseCaseProvider != null;
    this.getUploadHeadPortraitUseCaseProvider = getUploadHeadPortraitUseCaseProvider;
  }

  @Override
  public AccountShopNamePresenter get() {
    return new AccountShopNamePresenter(getUploadHeadPortraitUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static Factory<AccountShopNamePresenter> create(
      Provider<UseCase> getUploadHeadPortraitUseCaseProvider) {
    return new AccountShopNamePresenter_Factory(getUploadHeadPortraitUseCaseProvider);
  }
}
