/*
 * Builds GetSendProgram objects for Dagger. On each get() the providers stored by the constructor
 * supply a ProgramCommitRepository, a ThreadExecutor and a PostExecutionThread. These are passed
 * to a new GetSendProgram, and then the members injector runs on it. Each call returns a new
 * instance.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetSendProgram from the repository and both threads.
 */
public final class GetSendProgram_Factory implements Factory<GetSendProgram> {
  private final MembersInjector<GetSendProgram> membersInjector;
  /**
   * Typed for ProgramCommitRepository, not ScreenRepository, because GetSendProgram's constructor
   * takes the program repository.
   */
  private final Provider<ProgramCommitRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSendProgram_Factory(
      MembersInjector<GetSendProgram> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Runs only with JVM assertions enabled; otherwise a null provider is stored and fails when
    // get() calls it.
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
  public GetSendProgram get() {
    GetSendProgram instance = new GetSendProgram(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Follows construction so that injection operates on the finished object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static form of the constructor, with the same arguments.
   */
  public static Factory<GetSendProgram> create(
      MembersInjector<GetSendProgram> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSendProgram_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
