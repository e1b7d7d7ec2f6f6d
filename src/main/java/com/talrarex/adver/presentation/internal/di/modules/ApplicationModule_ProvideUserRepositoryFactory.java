/*
 * Dagger provision factory for the UserRepository binding: it passes a UserDataRepository from its
 * provider into ApplicationModule.provideUserRepository and rejects a null result.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.data.repository.repository.UserDataRepository;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Maps a UserDataRepository to the UserRepository binding through the module. Nothing is
 * cached, so every get() calls the provider and the module anew.
 */
public final class ApplicationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApplicationModule module;
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null module or
    // provider shows up later, as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  public static Factory<UserRepository> create(ApplicationModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, userDataRepositoryProvider);
  }

  @Override
  public UserRepository get() {
    UserRepository provided = module.provideUserRepository(userDataRepositoryProvider.get());
    // The method is not marked @Nullable, so a null from provideUserRepository throws here rather
    // than being injected.
    if (provided == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
