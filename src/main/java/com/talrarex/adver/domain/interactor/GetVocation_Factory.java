/*
 * Builds GetVocation instances through Dagger's Factory interface. It keeps a members injector and
 * providers for the thread executor, the post-execution thread and a UserRepository. Each get()
 * fetches one value from every provider, passes them to the GetVocation constructor and then runs
 * member injection. A new instance comes back on each call.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVocation_Factory implements Factory<GetVocation> {
  /**
   * Injects GetVocation's non-constructor members into each new instance.
   */
  private final MembersInjector<GetVocation> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetVocation_Factory(MembersInjector<GetVocation> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Active only with assertions enabled, so a null provider can otherwise reach get() and throw
    // there.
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
  public GetVocation get() {
    // The repository is passed last, after both thread objects, as the GetVocation constructor
    // expects.
    GetVocation instance =
        new GetVocation(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            userRepositoryProvider.get());
    // Member injection waits until construction is complete.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator mirroring the constructor and returning a Factory.
   */
  public static Factory<GetVocation> create(MembersInjector<GetVocation> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetVocation_Factory(
        membersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        userRepositoryProvider);
  }
}
