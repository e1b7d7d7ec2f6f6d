/*
 * Creates GetUserMsg objects for Dagger through the Factory interface. It holds providers for a
 * ThreadExecutor, a PostExecutionThread and a UserRepository, plus a members injector. get() takes
 * one value from each provider, builds a GetUserMsg and injects its members. Every call returns a
 * new object.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserMsg_Factory implements Factory<GetUserMsg> {
  /**
   * Used on each built GetUserMsg to fill its remaining injected members.
   */
  private final MembersInjector<GetUserMsg> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserMsg_Factory(MembersInjector<GetUserMsg> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Evaluated only with assertions enabled, and a null provider otherwise fails on the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserMsg get() {
    // Unlike the upload factories, the repository comes last here, matching GetUserMsg's
    // constructor order.
    GetUserMsg instance =
        new GetUserMsg(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            userRepositoryProvider.get());
    // Runs only after construction has completed, so injected members land on a fully built
    // object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator taking the same arguments as the constructor.
   */
  public static Factory<GetUserMsg> create(MembersInjector<GetUserMsg> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserMsg_Factory(
        membersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        userRepositoryProvider);
  }
}
