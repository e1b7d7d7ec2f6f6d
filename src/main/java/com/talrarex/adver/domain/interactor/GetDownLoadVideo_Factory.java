/*
 * Dagger Factory that builds GetDownLoadVideo objects. It holds a provider for the worker
 * executor, the post-execution thread and the template repository, plus a members injector. get()
 * reads one value from each provider, constructs the use case, then applies member injection and
 * returns it. Each call yields a new object, which matters because the use case keeps per-call URL
 * and file state.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDownLoadVideo_Factory implements Factory<GetDownLoadVideo> {
  private final MembersInjector<GetDownLoadVideo> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TemplateRepository> templateRepositoryProvider;

  public GetDownLoadVideo_Factory(
      MembersInjector<GetDownLoadVideo> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TemplateRepository> templateRepositoryProvider) {
    // Assertions are checked only with assertions enabled; without them a null provider fails when
    // get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert templateRepositoryProvider != null;
    this.templateRepositoryProvider = templateRepositoryProvider;
  }

  @Override
  public GetDownLoadVideo get() {
    // Here the executors come first and the repository last, matching this constructor's
    // signature, unlike the template-list factories.
    GetDownLoadVideo instance =
        new GetDownLoadVideo(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            templateRepositoryProvider.get());
    // Injection of fields and methods happens after the constructor returns, so the constructor
    // cannot rely on them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creation method; it only forwards its four arguments to the constructor.
   */
  public static Factory<GetDownLoadVideo> create(
      MembersInjector<GetDownLoadVideo> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TemplateRepository> templateRepositoryProvider) {
    return new GetDownLoadVideo_Factory(
        membersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        templateRepositoryProvider);
  }
}
