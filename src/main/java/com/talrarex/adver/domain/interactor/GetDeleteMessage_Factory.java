/*
 * Supplies GetDeleteMessage to Dagger. It stores a members injector and three providers,
 * constructs each instance from the providers' current values, and then lets the injector fill any
 * remaining members. create wraps the constructor as a static call.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetDeleteMessage from the repository and both threads.
 */
public final class GetDeleteMessage_Factory implements Factory<GetDeleteMessage> {
  private final MembersInjector<GetDeleteMessage> membersInjector;
  private final Provider<ScreenRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetDeleteMessage_Factory(
      MembersInjector<GetDeleteMessage> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Checked only when assertions are enabled. Without them a null provider is accepted here and
    // the failure moves to the first get().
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
  public GetDeleteMessage get() {
    // A fresh use case is built on every call, with each provider asked again. Sharing of the
    // repository or threads follows the providers' own scoping.
    GetDeleteMessage instance = new GetDeleteMessage(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Runs after construction so that member injection sees the finished object. Reversing these
    // two steps is impossible because the instance must exist first.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetDeleteMessage> create(
      MembersInjector<GetDeleteMessage> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetDeleteMessage_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
