/*
 * Builds a ProgramRepository on each get() call by taking a ProgramDataRepository from the stored
 * provider and passing it to ApplicationModule.provideProgramRepository. The factory can be built
 * through create() or the constructor, and both store the same two references.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.data.repository.ProgramDataRepository;
import com.talrarex.adver.domain.repository.ProgramRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProgramRepositoryFactory implements Factory<ProgramRepository> {
  private final ApplicationModule module;
  private final Provider<ProgramDataRepository> programDataRepositoryProvider;

  public ApplicationModule_ProvideProgramRepositoryFactory(ApplicationModule module, Provider<ProgramDataRepository> programDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert programDataRepositoryProvider != null;
    this.programDataRepositoryProvider = programDataRepositoryProvider;
  }

  public static Factory<ProgramRepository> create(ApplicationModule module, Provider<ProgramDataRepository> programDataRepositoryProvider) {
    return new ApplicationModule_ProvideProgramRepositoryFactory(module, programDataRepositoryProvider);
  }

  @Override
  public ProgramRepository get() {
    // A null return from the module method is turned into a NullPointerException. Callers of get()
    // therefore receive either a non-null ProgramRepository or an exception.
    ProgramRepository provided = module.provideProgramRepository(programDataRepositoryProvider.get());
    if (provided == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
