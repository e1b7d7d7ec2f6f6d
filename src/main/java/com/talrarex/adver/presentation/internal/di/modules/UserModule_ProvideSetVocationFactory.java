/*
 * Wraps UserModule.provideSetVocation as a Dagger Factory for UseCase. Each get() resolves the
 * user repository, thread executor and post-execution thread in that order and passes them to the
 * module method. It throws on a null result and keeps no result between calls.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new use case on each get() through UserModule.provideSetVocation.
 */
public final class UserModule_ProvideSetVocationFactory implements Factory<UseCase> {
  private final UserModule module;
  /**
   * Providers are kept instead of resolved values, so every get() resolves them anew and their
   * scoping decides sharing.
   */
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserModule_ProvideSetVocationFactory(
      UserModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Enforced only when JVM assertions are enabled; otherwise a null argument is stored and fails
    // later inside get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    UseCase provided = module.provideSetVocation(
        userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Refuses a null produced by the module by throwing, so the caller never receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point returning the instance typed as Factory<UseCase>.
   */
  public static Factory<UseCase> create(
      UserModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserModule_ProvideSetVocationFactory(module, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
