/*
 * Dagger factory producing GetDeleteProgram. It holds a members injector plus providers for the
 * screen repository and both threads, builds each instance through the constructor, and then
 * injects its members. create offers the same construction as a static method.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetDeleteProgram from the repository and both threads.
 */
public final class GetDeleteProgram_Factory implements Factory<GetDeleteProgram> {
  private final MembersInjector<GetDeleteProgram> membersInjector;
  private final Provider<ScreenRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetDeleteProgram_Factory(
      MembersInjector<GetDeleteProgram> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Effective only with assertions enabled. Otherwise nulls pass through unchecked and break the
    // first get() call instead.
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
  public GetDeleteProgram get() {
    // No instance is cached; each call creates one and pulls from every provider afresh. Shared
    // collaborators come only from provider scoping.
    GetDeleteProgram instance = new GetDeleteProgram(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Must follow construction because the injector works on an existing object. This order also
    // means constructor arguments are already set when members are injected.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetDeleteProgram> create(
      MembersInjector<GetDeleteProgram> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetDeleteProgram_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
