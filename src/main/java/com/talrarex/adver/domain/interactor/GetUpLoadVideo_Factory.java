/*
 * Builds GetUpLoadVideo objects for Dagger by implementing its Factory interface around three
 * dependency providers and a members injector. Each get() pulls one ProgramCommitRepository, one
 * ThreadExecutor and one PostExecutionThread from their providers and passes them to the
 * GetUpLoadVideo constructor. It then runs the members injector on the new object before returning
 * it. Nothing is cached, so every get() returns a fresh instance.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUpLoadVideo_Factory implements Factory<GetUpLoadVideo> {
  /**
   * Fills any injected fields or methods of GetUpLoadVideo, and is applied only after the
   * constructor has finished.
   */
  private final MembersInjector<GetUpLoadVideo> membersInjector;

  private final Provider<ProgramCommitRepository> programCommitRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUpLoadVideo_Factory(MembersInjector<GetUpLoadVideo> membersInjector,
      Provider<ProgramCommitRepository> programCommitRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces as a NullPointerException on the first get().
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
  public GetUpLoadVideo get() {
    // The arguments go in the order repository, thread executor, post-execution thread, which has
    // to match the GetUpLoadVideo constructor's parameter order.
    GetUpLoadVideo instance =
        new GetUpLoadVideo(
            programCommitRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection comes after construction, so constructor dependencies are already set when
    // injected members are filled.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor but returns the narrower Factory
   * type.
   */
  public static Factory<GetUpLoadVideo> create(MembersInjector<GetUpLoadVideo> membersInjector,
      Provider<ProgramCommitRepository> programCommitRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUpLoadVideo_Factory(
        membersInjector,
        programCommitRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
