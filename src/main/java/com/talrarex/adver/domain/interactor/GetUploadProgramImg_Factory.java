/*
 * Gives Dagger new GetUploadProgramImg objects. The static create keeps a members injector plus
 * providers for the repository and both threads. Each get() constructs the use case from fresh
 * provider values, then runs member injection on it. Nothing is cached, so separate screenshot
 * uploads get separate instances and separate setParams state.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetUploadProgramImg from the repository and both threads.
 */
public final class GetUploadProgramImg_Factory implements Factory<GetUploadProgramImg> {
  private final MembersInjector<GetUploadProgramImg> membersInjector;
  private final Provider<ProgramCommitRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUploadProgramImg_Factory(
      MembersInjector<GetUploadProgramImg> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These null checks run only if assertions are enabled. With assertions off, a null provider
    // surfaces as an exception on the first get().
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
  public GetUploadProgramImg get() {
    // Each get() calls every provider again, so whether the repository or executors are shared
    // depends on their bindings.
    GetUploadProgramImg instance = new GetUploadProgramImg(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection is done after construction, so injected members are unset inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetUploadProgramImg> create(
      MembersInjector<GetUploadProgramImg> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUploadProgramImg_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
