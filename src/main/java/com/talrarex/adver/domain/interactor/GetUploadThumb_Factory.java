/*
 * Produces GetUploadThumb instances through Dagger's Factory interface. It stores a members
 * injector plus providers for the repository and both threads. get() fetches one value from each
 * provider and constructs a GetUploadThumb, then applies member injection and returns it. No
 * instance is reused between calls.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUploadThumb_Factory implements Factory<GetUploadThumb> {
  /**
   * Applied to each new GetUploadThumb to inject any fields or methods the constructor does not
   * cover.
   */
  private final MembersInjector<GetUploadThumb> membersInjector;

  private final Provider<ProgramCommitRepository> programCommitRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUploadThumb_Factory(MembersInjector<GetUploadThumb> membersInjector,
      Provider<ProgramCommitRepository> programCommitRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks only fire when assertions are enabled; otherwise nulls are stored and cause a
    // NullPointerException later in get().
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
  public GetUploadThumb get() {
    // Each provider is queried once per get(), in the constructor's parameter order: repository,
    // thread executor, post-execution thread.
    GetUploadThumb instance =
        new GetUploadThumb(
            programCommitRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection follows construction, so the object is complete before injected members are
    // set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor, returning the object as a Factory.
   */
  public static Factory<GetUploadThumb> create(MembersInjector<GetUploadThumb> membersInjector,
      Provider<ProgramCommitRepository> programCommitRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUploadThumb_Factory(
        membersInjector,
        programCommitRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
