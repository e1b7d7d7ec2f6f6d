/*
 * Supplies GetMessageList objects to Dagger. The constructor keeps one members injector and three
 * providers. Each get() asks the providers for a screen repository, a thread executor and a
 * post-execution thread, builds a new GetMessageList from them, and runs the members injector on
 * it before returning it. Nothing is cached, so two get() calls yield two distinct use cases;
 * create only forwards to the constructor.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GetMessageList from the repository and both threads.
 */
public final class GetMessageList_Factory implements Factory<GetMessageList> {
  private final MembersInjector<GetMessageList> membersInjector;
  private final Provider<ScreenRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetMessageList_Factory(
      MembersInjector<GetMessageList> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and surfaces as a NullPointerException on the first get().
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
  public GetMessageList get() {
    // Provider results are passed in the constructor's parameter order: repository, executor,
    // post-execution thread. Each provider is called once per get().
    GetMessageList instance = new GetMessageList(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection needs an existing object, so it follows construction and precedes the
    // return.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetMessageList> create(
      MembersInjector<GetMessageList> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMessageList_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
