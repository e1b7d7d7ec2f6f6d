/*
 * Supplies GetProcessByProgramName objects to Dagger. The constructor stores a members injector
 * plus providers for the program-commit repository, the thread executor and the post-execution
 * thread. Each get() draws one value from every provider, builds a new GetProcessByProgramName,
 * and runs member injection on it before handing it back. Nothing is cached, so each get() returns
 * a distinct use case, and create only forwards to the constructor.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetProcessByProgramName from the repository and both threads.
 */
public final class GetProcessByProgramName_Factory implements Factory<GetProcessByProgramName> {
  private final MembersInjector<GetProcessByProgramName> membersInjector;
  private final Provider<ProgramCommitRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetProcessByProgramName_Factory(
      MembersInjector<GetProcessByProgramName> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The asserts take effect only when assertions are enabled in the JVM; otherwise a null
    // dependency is stored and shows up as a NullPointerException during get().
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
  public GetProcessByProgramName get() {
    // Provider values go in the constructor's order, repository then executor then post-execution
    // thread, with one call to each provider per get().
    GetProcessByProgramName instance = new GetProcessByProgramName(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injecting members requires the object to exist, so this call sits between construction and
    // return.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetProcessByProgramName> create(
      MembersInjector<GetProcessByProgramName> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetProcessByProgramName_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
