/*
 * Supplies SendMessagePresenter instances, each built around whatever use case the single provider
 * returns at that moment.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new SendMessagePresenter from the providers' current values.
 */
public final class SendMessagePresenter_Factory implements Factory<SendMessagePresenter> {
  private final Provider<UseCase> sendMessageProvider;

  public SendMessagePresenter_Factory(
      Provider<UseCase> sendMessageProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails in get().
    assert sendMessageProvider != null;
    this.sendMessageProvider = sendMessageProvider;
  }

  @Override
  public SendMessagePresenter get() {
    // The presenter casts this use case to GetSendMessage when sending, so the provider must yield
    // one.
    return new SendMessagePresenter(sendMessageProvider.get());
  }

  public static Factory<SendMessagePresenter> create(
      Provider<UseCase> sendMessageProvider) {
    return new SendMessagePresenter_Factory(sendMessageProvider);
  }
}
