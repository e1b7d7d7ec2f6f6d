/*
 * Dagger factory that builds a ProgramItemPresenter from four providers and draws one fresh value
 * from each on every get call. The argument order decides which use case becomes the list,
 * current-program and delete use case. The presenter casts each one to a specific type, so swapped
 * providers make those casts fail.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ProgramModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramItemPresenter_Factory
        implements Factory<ProgramItemPresenter> {
  private final Provider<UseCase> programListUseCaseProvider;
  private final Provider<UseCase> currentProgramUseCaseProvider;
  private final Provider<UseCase> deleteProgramUseCaseProvider;
  private final Provider<ProgramModelDataMapper> modelMapperProvider;

  public ProgramItemPresenter_Factory(
          Provider<UseCase> programListUseCaseProvider,
          Provider<UseCase> currentProgramUseCaseProvider,
          Provider<UseCase> deleteProgramUseCaseProvider,
          Provider<ProgramModelDataMapper> modelMapperProvider) {
    // These null checks run only when assertions are enabled at runtime. Otherwise a null provider
    // fails later, inside get.
    assert programListUseCaseProvider != null;
    this.programListUseCaseProvider = programListUseCaseProvider;
    assert currentProgramUseCaseProvider != null;
    this.currentProgramUseCaseProvider = currentProgramUseCaseProvider;
    assert deleteProgramUseCaseProvider != null;
    this.deleteProgramUseCaseProvider = deleteProgramUseCaseProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public ProgramItemPresenter get() {
    return new ProgramItemPresenter(
            programListUseCaseProvider.get(), currentProgramUseCaseProvider.get(), deleteProgramUseCaseProvider.get(), modelMapperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<ProgramItemPresenter> create(
          Provider<UseCase> programListUseCaseProvider,
          Provider<UseCase> currentProgramUseCaseProvider,
          Provider<UseCase> deleteProgramUseCaseProvider,
          Provider<ProgramModelDataMapper> modelMapperProvider) {
    return new ProgramItemPresenter_Factory(
            programListUseCaseProvider, currentProgramUseCaseProvider, deleteProgramUseCaseProvider, modelMapperProvider);
  }
}
