/*
 * Dagger Factory that builds GetSaveUploadResourceMsg objects. It keeps providers for the program
 * commit repository, worker executor and post-execution thread, plus a members injector. get()
 * takes one value from each provider, calls the constructor with the repository first, then runs
 * member injection and returns. It sits in the same package, which lets it reach the protected
 * constructor, and it makes a new instance on every call.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSaveUploadResourceMsg_Factory implements Factory<GetSaveUploadResourceMsg> {
  private final MembersInjector<GetSaveUploadResourceMsg> membersInjector;

  private final Provider<ProgramCommitRepository> programCommitRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSaveUploadResourceMsg_Factory(
      MembersInjector<GetSaveUploadResourceMsg> membersInjector,
      Provider<ProgramCommitRepository> programCommitRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and only fails
    // inside get().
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
  public GetSaveUploadResourceMsg get() {
    // Repository first, then the two executors, matching the use case's constructor order.
    GetSaveUploadResourceMsg instance =
        new GetSaveUploadResourceMsg(
            programCommitRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection follows construction, so injected fields are unavailable inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that forwards its arguments to the constructor and returns the result as a
   * Factory.
   */
  public static Factory<GetSaveUploadResourceMsg> create(
      MembersInjector<GetSaveUploadResourceMsg> membersInjector,
      Provider<ProgramCommitRepository> programCommitRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSaveUploadResourceMsg_Factory(
        membersInjector,
        programCommitRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
