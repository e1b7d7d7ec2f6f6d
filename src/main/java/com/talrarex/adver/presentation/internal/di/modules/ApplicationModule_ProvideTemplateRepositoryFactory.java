/*
 * Supplies a TemplateRepository by passing the TemplateDataRepository obtained from its provider
 * to ApplicationModule.provideTemplateRepository. It implements Dagger's Factory, so it can be
 * handed to anything that expects a Provider<TemplateRepository>.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.data.repository.repository.TemplateDataRepository;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTemplateRepositoryFactory implements Factory<TemplateRepository> {
  private final ApplicationModule module;
  private final Provider<TemplateDataRepository> templateDataRepositoryProvider;

  public ApplicationModule_ProvideTemplateRepositoryFactory(ApplicationModule module, Provider<TemplateDataRepository> templateDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert templateDataRepositoryProvider != null;
    this.templateDataRepositoryProvider = templateDataRepositoryProvider;
  }

  /**
   * A static alternative to the constructor that returns the factory typed as the interface.
   */
  public static Factory<TemplateRepository> create(ApplicationModule module, Provider<TemplateDataRepository> templateDataRepositoryProvider) {
    return new ApplicationModule_ProvideTemplateRepositoryFactory(module, templateDataRepositoryProvider);
  }

  @Override
  public TemplateRepository get() {
    // The data repository is fetched first. If that provider throws, the exception leaves get()
    // before the module method runs.
    TemplateRepository provided = module.provideTemplateRepository(templateDataRepositoryProvider.get());
    if (provided == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
