/*
 * Dagger factory for GetSetScreenRet. Its constructor keeps a members injector and providers for a
 * ScreenRepository and both threads. get() resolves the providers, passes their values to a new
 * GetSetScreenRet in repository, executor, post-execution-thread order, and then applies the
 * members injector. Each get() yields a separate instance.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetSetScreenRet from the repository and both threads.
 */
public final class GetSetScreenRet_Factory implements Factory<GetSetScreenRet> {
  private final MembersInjector<GetSetScreenRet> membersInjector;
  /**
   * Resolved at each get(), not when the factory is built.
   */
  private final Provider<ScreenRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSetScreenRet_Factory(
      MembersInjector<GetSetScreenRet> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only with assertions enabled; with them off, a null argument is accepted
    // and the error appears in get().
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
  public GetSetScreenRet get() {
    GetSetScreenRet instance = new GetSetScreenRet(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Must come after the constructor call, since injection needs an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static counterpart of the constructor, returning the Factory interface.
   */
  public static Factory<GetSetScreenRet> create(
      MembersInjector<GetSetScreenRet> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSetScreenRet_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
