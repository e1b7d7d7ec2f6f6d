/*
 * Dagger Factory that builds GetStoreTemplateList objects. It keeps a members injector and
 * providers for the template repository, worker executor and post-execution thread. get() asks
 * each provider for a value, calls the constructor in that order, then injects members before
 * returning. Each call makes a separate instance; whether the dependencies are shared is up to the
 * providers.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoreTemplateList_Factory implements Factory<GetStoreTemplateList> {
  private final MembersInjector<GetStoreTemplateList> membersInjector;

  private final Provider<TemplateRepository> templateRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetStoreTemplateList_Factory(
      MembersInjector<GetStoreTemplateList> membersInjector,
      Provider<TemplateRepository> templateRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Checked only when assertions are enabled; otherwise null providers are accepted until get()
    // uses them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert templateRepositoryProvider != null;
    this.templateRepositoryProvider = templateRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetStoreTemplateList get() {
    // Constructor order here is repository first, then the two executors.
    GetStoreTemplateList instance =
        new GetStoreTemplateList(
            templateRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Applied after construction so injected members are in place before the caller gets the
    // object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point returning a new factory for the given injector and providers.
   */
  public static Factory<GetStoreTemplateList> create(
      MembersInjector<GetStoreTemplateList> membersInjector,
      Provider<TemplateRepository> templateRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetStoreTemplateList_Factory(
        membersInjector,
        templateRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
