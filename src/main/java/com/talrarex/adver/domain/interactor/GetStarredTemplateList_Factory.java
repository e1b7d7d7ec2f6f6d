/*
 * Dagger Factory that builds GetStarredTemplateList objects. It stores providers for the template
 * repository, worker executor and post-execution thread, plus a members injector. get() reads each
 * provider once, passes the values to the constructor with the repository first, then runs member
 * injection and returns the object. A new instance comes back on each call, so any sharing depends
 * on the providers.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStarredTemplateList_Factory implements Factory<GetStarredTemplateList> {
  private final MembersInjector<GetStarredTemplateList> membersInjector;

  private final Provider<TemplateRepository> templateRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetStarredTemplateList_Factory(
      MembersInjector<GetStarredTemplateList> membersInjector,
      Provider<TemplateRepository> templateRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These run only with assertions enabled; without them a null is stored and breaks later when
    // get() calls it.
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
  public GetStarredTemplateList get() {
    // Repository, then worker executor, then post-execution thread, the order this constructor
    // declares.
    GetStarredTemplateList instance =
        new GetStarredTemplateList(
            templateRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection happens after the constructor, so the constructor cannot see injected
    // fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creation method that forwards all four arguments to the constructor.
   */
  public static Factory<GetStarredTemplateList> create(
      MembersInjector<GetStarredTemplateList> membersInjector,
      Provider<TemplateRepository> templateRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetStarredTemplateList_Factory(
        membersInjector,
        templateRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
