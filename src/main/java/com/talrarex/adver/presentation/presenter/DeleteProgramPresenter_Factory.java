/*
 * Creates DeleteProgramPresenter instances for Dagger, taking a new use case from the provider on
 * every get() call. The static create method wraps a provider in this factory.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteProgramPresenter_Factory implements Factory<DeleteProgramPresenter> {
  private final Provider<UseCase> getDeleteProgramProvider;

  public DeleteProgramPresenter_Factory(Provider<UseCase> getDeleteProgramProvider) {
    // Active only when assertions are enabled at runtime.
    assert getDeleteProgramProvider != null;
    this.getDeleteProgramProvider = getDeleteProgramProvider;
  }

  @Override
  public DeleteProgramPresenter get() {
    return new DeleteProgramPresenter(getDeleteProgramProvider.get());
  }

  public static Factory<DeleteProgramPresenter> create(
      Provider<UseCase> getDeleteProgramProvider) {
    return new DeleteProgramPresenter_Factory(getDeleteProgramProvider);
  }
}
