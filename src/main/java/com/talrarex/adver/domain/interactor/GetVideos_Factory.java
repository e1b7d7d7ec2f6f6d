/*
 * Builds GetVideos for Dagger from a ProgramRepository provider and providers for both threads.
 * The static create wraps them, and each get() constructs a new use case and then runs the members
 * injector on it. Because every call yields a new object, separate holders of GetVideos never
 * share a page value.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.ProgramRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetVideos from the repository and both threads.
 */
public final class GetVideos_Factory implements Factory<GetVideos> {
  private final MembersInjector<GetVideos> membersInjector;
  private final Provider<ProgramRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetVideos_Factory(
      MembersInjector<GetVideos> membersInjector,
      Provider<ProgramRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // With assertions disabled these lines check nothing, and a null provider fails only when
    // get() reaches it.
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
  public GetVideos get() {
    // The values are passed in constructor order: repository, ThreadExecutor, PostExecutionThread.
    GetVideos instance = new GetVideos(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection follows construction, so injected members are absent during the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetVideos> create(
      MembersInjector<GetVideos> membersInjector,
      Provider<ProgramRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetVideos_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
