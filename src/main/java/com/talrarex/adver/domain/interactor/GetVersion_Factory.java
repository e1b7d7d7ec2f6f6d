/*
 * Supplies GetVersion objects through Dagger's Factory interface. The constructor stores providers
 * for the two thread objects and a UserRepository along with a members injector. get() draws one
 * value from each provider, constructs GetVersion and then injects its members. Nothing is cached
 * between calls.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVersion_Factory implements Factory<GetVersion> {
  /**
   * Completes injection of GetVersion's fields or methods after the constructor runs.
   */
  private final MembersInjector<GetVersion> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetVersion_Factory(MembersInjector<GetVersion> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Null checks that apply only when assertions are on; otherwise a null is kept and breaks
    // get() later.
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
  public GetVersion get() {
    // The thread executor, post-execution thread and repository are passed in the constructor's
    // declared order.
    GetVersion instance =
        new GetVersion(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            userRepositoryProvider.get());
    // Members are injected into the finished object just before it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as calling the constructor, but typed as Factory.
   */
  public static Factory<GetVersion> create(MembersInjector<GetVersion> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetVersion_Factory(
        membersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        userRepositoryProvider);
  }
}
