/*
 * Dagger Factory that builds GetBoughtTemplateList objects on demand. It keeps one provider for
 * each constructor dependency (template repository, worker executor, post-execution thread) plus a
 * members injector. get() pulls a value from each provider, calls the constructor, then lets the
 * injector fill any injected fields or methods before returning. Each get() call makes a new
 * instance, so any sharing depends on what the providers return.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoughtTemplateList_Factory implements Factory<GetBoughtTemplateList> {
  private final MembersInjector<GetBoughtTemplateList> membersInjector;

  private final Provider<TemplateRepository> templateRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetBoughtTemplateList_Factory(
      MembersInjector<GetBoughtTemplateList> membersInjector,
      Provider<TemplateRepository> templateRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get() calls it.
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
  public GetBoughtTemplateList get() {
    // Argument order must match the GetBoughtTemplateList constructor: repository first, then the
    // two executors.
    GetBoughtTemplateList instance =
        new GetBoughtTemplateList(
            templateRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection runs after construction, so injected fields are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the constructor and returns the factory typed as Factory.
   */
  public static Factory<GetBoughtTemplateList> create(
      MembersInjector<GetBoughtTemplateList> membersInjector,
      Provider<TemplateRepository> templateRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBoughtTemplateList_Factory(
        membersInjector,
        templateRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
