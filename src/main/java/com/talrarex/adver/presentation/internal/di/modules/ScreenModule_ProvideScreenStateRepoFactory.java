/*
 * Produces screen-state use cases by handing a screen repository and the two threads to
 * ScreenModule.provideScreenStateRepo. The three providers are stored at construction and asked
 * for fresh values on every get(). Whether those inputs are shared therefore depends on what the
 * caller passes in.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetScreenState on each get() through ScreenModule.provideScreenStateRepo.
 */
public final class ScreenModule_ProvideScreenStateRepoFactory implements Factory<UseCase> {
  private final ScreenModule module;
  /**
   * Field order matches the module method's parameter order: repository, executor, post-execution
   * thread.
   */
  private final Provider<ScreenRepository> screenRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ScreenModule_ProvideScreenStateRepoFactory(
      ScreenModule module,
      Provider<ScreenRepository> screenRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert runs only with -ea. Otherwise a null argument is stored and fails on first use
    // in get().
    assert module != null;
    this.module = module;
    assert screenRepositoryProvider != null;
    this.screenRepositoryProvider = screenRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    // The providers are called left to right before the module. An exception from any of them
    // propagates, and the module is not called.
    UseCase provided = module.provideScreenStateRepo(
        screenRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UseCase> create(
      ScreenModule module,
      Provider<ScreenRepository> screenRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ScreenModule_ProvideScreenStateRepoFactory(module, screenRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
