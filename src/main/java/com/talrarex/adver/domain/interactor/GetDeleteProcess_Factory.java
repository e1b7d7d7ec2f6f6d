/*
 * Dagger factory for GetDeleteProcess that depends on ProgramCommitRepository rather than
 * ScreenRepository. Each get() constructs the use case from three providers and then runs member
 * injection on it. create is a static alias for the constructor.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetDeleteProcess from the repository and both threads.
 */
public final class GetDeleteProcess_Factory implements Factory<GetDeleteProcess> {
  private final MembersInjector<GetDeleteProcess> membersInjector;
  private final Provider<ProgramCommitRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetDeleteProcess_Factory(
      MembersInjector<GetDeleteProcess> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These null checks exist only while assertions are on. With them off, a missing provider is
    // stored and only surfaces as an error inside get().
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
  public GetDeleteProcess get() {
    // Every call builds a new instance and re-queries each provider. Whether collaborators are
    // shared between instances is decided by the providers, not by this factory.
    GetDeleteProcess instance = new GetDeleteProcess(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection of members follows construction, so anything injected this way is set on an object
    // whose constructor has already stored its repository.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetDeleteProcess> create(
      MembersInjector<GetDeleteProcess> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetDeleteProcess_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
