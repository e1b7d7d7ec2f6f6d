/*
 * Builds AddNewScreenPresenter objects for Dagger: each get() asks the add-screen provider for a
 * use case and wraps it in a new presenter, so presenters share a use case only if the provider
 * hands out the same one.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new AddNewScreenPresenter from the providers' current values.
 */
public final class AddNewScreenPresenter_Factory implements Factory<AddNewScreenPresenter> {
  private final Provider<UseCase> addScreenProvider;

  public AddNewScreenPresenter_Factory(
      Provider<UseCase> addScreenProvider) {
    // The assert runs only with assertions enabled; without them a null is stored and fails at
    // get().
    assert addScreenProvider != null;
    this.addScreenProvider = addScreenProvider;
  }

  @Override
  public AddNewScreenPresenter get() {
    return new AddNewScreenPresenter(addScreenProvider.get());
  }

  public static Factory<AddNewScreenPresenter> create(
      Provider<UseCase> addScreenProvider) {
    return new AddNewScreenPresenter_Factory(addScreenProvider);
  }
}
