/*
 * Supplies a ProgramCommitRepository on demand: get() pulls a ProgramCommitDataRepository from the
 * stored provider and hands it to ApplicationModule.provideProgramCommitRepository, then returns
 * that result. The module and provider are fixed at construction and shared by every get() call.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.data.repository.repository.ProgramCommitDataRepository;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProgramCommitRepositoryFactory implements Factory<ProgramCommitRepository> {
  private final ApplicationModule module;
  private final Provider<ProgramCommitDataRepository> programCommitDataRepositoryProvider;

  public ApplicationModule_ProvideProgramCommitRepositoryFactory(ApplicationModule module, Provider<ProgramCommitDataRepository> programCommitDataRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null argument is
    // stored here and only fails later, inside get().
    assert module != null;
    this.module = module;
    assert programCommitDataRepositoryProvider != null;
    this.programCommitDataRepositoryProvider = programCommitDataRepositoryProvider;
  }

  public static Factory<ProgramCommitRepository> create(ApplicationModule module, Provider<ProgramCommitDataRepository> programCommitDataRepositoryProvider) {
    return new ApplicationModule_ProvideProgramCommitRepositoryFactory(module, programCommitDataRepositoryProvider);
  }

  @Override
  public ProgramCommitRepository get() {
    // The provider is asked again on each call, so that provider decides whether callers share one
    // data repository; this class does not.
    ProgramCommitRepository provided = module.provideProgramCommitRepository(programCommitDataRepositoryProvider.get());
    if (provided == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
