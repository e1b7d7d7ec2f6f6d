/*
 * Every application-level provider is set up once in the constructor from the application module.
 * Each repository comes from a module factory method that receives a data-layer repository
 * factory, and that factory is in turn given an entity mapper factory, so the chain runs mapper,
 * data repository, module provider. The accessor methods only call get, so nothing is constructed
 * until a dependent component or caller first asks for it. The Builder refuses a missing or null
 * module.
 */
package com.talrarex.adver.presentation.internal.di.components;

import android.content.Context;

import com.talrarex.adver.data.entity.mapper.mapper.ModelEntityMapper_Factory;
import com.talrarex.adver.data.entity.mapper.mapper.ProgramEntityDataMapper_Factory;
import com.talrarex.adver.data.entity.mapper.mapper.ScreenEntityDataMapper_Factory;
import com.talrarex.adver.data.entity.mapper.mapper.UserEntityDataMapper_Factory;
import com.talrarex.adver.data.repository.ProgramDataRepository_Factory;
import com.talrarex.adver.data.repository.repository.ProgramCommitDataRepository_Factory;
import com.talrarex.adver.data.repository.repository.ScreenDataRepository_Factory;
import com.talrarex.adver.data.repository.repository.TemplateDataRepository_Factory;
import com.talrarex.adver.data.repository.repository.UserDataRepository_Factory;
import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.ProgramRepository;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;
import com.talrarex.adver.domain.repository.repository.UserRepository;
import com.talrarex.adver.presentation.internal.di.modules.ApplicationModule;
import com.talrarex.adver.presentation.internal.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talrarex.adver.presentation.internal.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.talrarex.adver.presentation.internal.di.modules.ApplicationModule_ProvideProgramCommitRepositoryFactory;
import com.talrarex.adver.presentation.internal.di.modules.ApplicationModule_ProvideProgramRepositoryFactory;
import com.talrarex.adver.presentation.internal.di.modules.ApplicationModule_ProvideScreenRepositoryFactory;
import com.talrarex.adver.presentation.internal.di.modules.ApplicationModule_ProvideTemplateRepositoryFactory;
import com.talrarex.adver.presentation.internal.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.talrarex.adver.presentation.internal.di.modules.ApplicationModule_ProvideUserRepositoryFactory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * The application-wide singletons: every binding is wrapped in ScopedProvider, so the context, the
 * two threads and each repository exist once per application.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field is set once by initialize and never reassigned, so repeated accessor calls
   * return the same cached object.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<ScreenRepository> provideScreenRepositoryProvider;

  private Provider<TemplateRepository> provideTemplateRepositoryProvider;

  private Provider<ProgramCommitRepository> provideProgramCommitRepositoryProvider;

  private Provider<ProgramRepository> provideProgramRepositoryProvider;

  /**
   * The builder has already checked that the module is set, so initialize can read it directly.
   * The assert runs only when assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments does not matter, because no provider here reads another field
   * of this class. Each one gets only the module and its own factories.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        ScopedProvider.create(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    this.provideThreadExecutorProvider =
        ScopedProvider.create(ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule));

    this.providePostExecutionThreadProvider =
        ScopedProvider.create(ApplicationModule_ProvidePostExecutionThreadFactory.create(builder.applicationModule));

    // The module's user repository method receives a factory for the data repository, which is
    // built with a fresh user entity mapper. ScopedProvider keeps the module's first result, so
    // this chain creates the data repository at most once.
    this.provideUserRepositoryProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideUserRepositoryFactory.create(
                builder.applicationModule,
                UserDataRepository_Factory.create(UserEntityDataMapper_Factory.create())));

    // The pairing repeats for the other repositories: screen with the screen entity mapper,
    // template with ModelEntityMapper, and program commit with the ProgramEntityDataMapper in the
    // mapper.mapper package.
    this.provideScreenRepositoryProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideScreenRepositoryFactory.create(
                builder.applicationModule,
                ScreenDataRepository_Factory.create(ScreenEntityDataMapper_Factory.create())));

    this.provideTemplateRepositoryProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideTemplateRepositoryFactory.create(
                builder.applicationModule,
                TemplateDataRepository_Factory.create(ModelEntityMapper_Factory.create())));

    this.provideProgramCommitRepositoryProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideProgramCommitRepositoryFactory.create(
                builder.applicationModule,
                ProgramCommitDataRepository_Factory.create(ProgramEntityDataMapper_Factory.create())));

    // The sample video feed uses the other ProgramEntityDataMapper, in data.entity.mapper.
    this.provideProgramRepositoryProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideProgramRepositoryFactory.create(
                builder.applicationModule,
                ProgramDataRepository_Factory.create(
                    com.talrarex.adver.data.entity.mapper.ProgramEntityDataMapper_Factory.create())));
  }

  /**
   * Like every accessor here, this returns the cached instance, so the same context reaches every
   * dependent component.
   */
  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public ScreenRepository screenRepository() {
    return provideScreenRepositoryProvider.get();
  }

  @Override
  public TemplateRepository templateRepository() {
    return provideTemplateRepositoryProvider.get();
  }

  @Override
  public ProgramCommitRepository programCommitRepository() {
    return provideProgramCommitRepositoryProvider.get();
  }

  @Override
  public ProgramRepository programRepository() {
    return provideProgramRepositoryProvider.get();
  }

  /**
   * Holds the single required module; build checks it, so a component is never created without
   * one.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Calling build without ever calling applicationModule fails here with
      // IllegalStateException, instead of failing later inside a provider.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once with NullPointerException, so the check in build only
      // catches the case where the setter was never called.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      // Calling this twice keeps the last module.
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
