/*
 * Dagger Factory that builds GetScreenState objects from providers for the worker executor,
 * post-execution thread and screen repository. Each get() call takes one value from every
 * provider, constructs the use case in that argument order, then applies the members injector
 * before returning it. Nothing is cached here, so each call returns a separate instance.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScreenState_Factory implements Factory<GetScreenState> {
  private final MembersInjector<GetScreenState> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ScreenRepository> screenRepositoryProvider;

  public GetScreenState_Factory(
      MembersInjector<GetScreenState> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ScreenRepository> screenRepositoryProvider) {
    // Assertions run only with assertions enabled; otherwise a null provider surfaces as a failure
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert screenRepositoryProvider != null;
    this.screenRepositoryProvider = screenRepositoryProvider;
  }

  @Override
  public GetScreenState get() {
    // Executors first and the screen repository last, matching the GetScreenState constructor.
    GetScreenState instance =
        new GetScreenState(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            screenRepositoryProvider.get());
    // Fills injected fields or methods once the object exists, before the caller receives it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that wraps the constructor.
   */
  public static Factory<GetScreenState> create(
      MembersInjector<GetScreenState> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ScreenRepository> screenRepositoryProvider) {
    return new GetScreenState_Factory(
        membersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        screenRepositoryProvider);
  }
}
