/*
 * Turns a ScreenDataRepository from its provider into a ScreenRepository by calling
 * ApplicationModule.provideScreenRepository on each get(). Nothing is cached, so repeated get()
 * calls repeat both the provider lookup and the module call.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.data.repository.repository.ScreenDataRepository;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideScreenRepositoryFactory implements Factory<ScreenRepository> {
  private final ApplicationModule module;
  private final Provider<ScreenDataRepository> screenDataRepositoryProvider;

  public ApplicationModule_ProvideScreenRepositoryFactory(ApplicationModule module, Provider<ScreenDataRepository> screenDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    // With assertions disabled, a null provider passes this line. It then surfaces as a
    // NullPointerException on the first get().
    assert screenDataRepositoryProvider != null;
    this.screenDataRepositoryProvider = screenDataRepositoryProvider;
  }

  public static Factory<ScreenRepository> create(ApplicationModule module, Provider<ScreenDataRepository> screenDataRepositoryProvider) {
    return new ApplicationModule_ProvideScreenRepositoryFactory(module, screenDataRepositoryProvider);
  }

  @Override
  public ScreenRepository get() {
    ScreenRepository provided = module.provideScreenRepository(screenDataRepositoryProvider.get());
    if (provided == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
