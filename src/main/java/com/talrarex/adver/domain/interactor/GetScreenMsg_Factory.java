/*
 * Builds GetScreenMsg objects for Dagger. The constructor stores a members injector and three
 * providers. Each get() asks the providers for a ScreenRepository, a ThreadExecutor and a
 * PostExecutionThread, constructs a new GetScreenMsg from them, and then runs the members injector
 * on it. Nothing is cached, so every get() returns a distinct instance.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetScreenMsg from the repository and both threads.
 */
public final class GetScreenMsg_Factory implements Factory<GetScreenMsg> {
  private final MembersInjector<GetScreenMsg> membersInjector;
  private final Provider<ScreenRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetScreenMsg_Factory(
      MembersInjector<GetScreenMsg> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts only run with JVM assertions enabled; otherwise a null is stored and surfaces
    // as a NullPointerException when get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetScreenMsg get() {
    // Arguments go in the GetScreenMsg constructor's order: repository, executor, post-execution
    // thread.
    GetScreenMsg instance = new GetScreenMsg(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection follows construction, so injected members aren't available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetScreenMsg> create(
      MembersInjector<GetScreenMsg> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetScreenMsg_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
