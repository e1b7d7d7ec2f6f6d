/*
 * Supplies GetUploadCheckMd5 instances through Dagger's Factory interface. The constructor keeps a
 * members injector and providers for the repository, thread executor and post-execution thread.
 * get() asks each provider for one value and constructs the use case with them, then runs member
 * injection. Each call yields a new GetUploadCheckMd5, whose request fields stay unset until the
 * caller uses setData.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUploadCheckMd5_Factory implements Factory<GetUploadCheckMd5> {
  /**
   * Completes injection of GetUploadCheckMd5's non-constructor members once the object exists.
   */
  private final MembersInjector<GetUploadCheckMd5> membersInjector;

  private final Provider<ProgramCommitRepository> programCommitRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUploadCheckMd5_Factory(MembersInjector<GetUploadCheckMd5> membersInjector,
      Provider<ProgramCommitRepository> programCommitRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Checked only with assertions enabled; when they are off, a null provider is accepted here
    // and fails at get() instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert programCommitRepositoryProvider != null;
    this.programCommitRepositoryProvider = programCommitRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetUploadCheckMd5 get() {
    // The provider order, repository first and then the two threads, mirrors the constructor's
    // parameters; swapping the two thread providers would not compile because their types differ.
    GetUploadCheckMd5 instance =
        new GetUploadCheckMd5(
            programCommitRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Runs after construction so injected members are set on a fully built object before it is
    // handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Convenience creator with the same arguments as the constructor, typed as Factory for callers.
   */
  public static Factory<GetUploadCheckMd5> create(MembersInjector<GetUploadCheckMd5> membersInjector,
      Provider<ProgramCommitRepository> programCommitRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUploadCheckMd5_Factory(
        membersInjector,
        programCommitRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
