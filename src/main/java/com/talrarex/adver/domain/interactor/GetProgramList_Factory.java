/*
 * Supplies GetProgramList objects to Dagger. The constructor keeps one members injector and three
 * providers. Each get() asks those providers for a screen repository, a thread executor and a
 * post-execution thread, builds a new GetProgramList, and runs the members injector on it before
 * returning it. Nothing is cached, so two get() calls give two distinct objects; create only
 * forwards to the constructor.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetProgramList from the repository and both threads.
 */
public final class GetProgramList_Factory implements Factory<GetProgramList> {
  private final MembersInjector<GetProgramList> membersInjector;
  private final Provider<ScreenRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetProgramList_Factory(
      MembersInjector<GetProgramList> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts are evaluated only with assertions enabled; otherwise a null argument is
    // stored and leads to a NullPointerException in the first get().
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
  public GetProgramList get() {
    // Values are passed in the constructor's parameter order of repository, executor,
    // post-execution thread; each provider is called once per get().
    GetProgramList instance = new GetProgramList(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection works on an existing object, so it follows construction and precedes the
    // return.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetProgramList> create(
      MembersInjector<GetProgramList> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetProgramList_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
