/*
 * Produces the star/unstar use case from the two threads and a template repository via
 * TemplateModule.provideStarOrNotTemplate. The template component wraps one instance in a
 * ScopedProvider and passes it to all three list presenter factories, so it is built at most once
 * per component.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new use case on each get() through TemplateModule.provideStarOrNotTemplate.
 */
public final class TemplateModule_ProvideStarOrNotTemplateFactory implements Factory<UseCase> {
  private final TemplateModule module;
  /**
   * The parameter order is executor, post-execution thread, repository, which places the
   * repository differently from the list factories. The distinct Provider types make a swap a
   * compile error.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<TemplateRepository> templateRepositoryProvider;

  public TemplateModule_ProvideStarOrNotTemplateFactory(
      TemplateModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TemplateRepository> templateRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert templateRepositoryProvider != null;
    this.templateRepositoryProvider = templateRepositoryProvider;
  }

  @Override
  public UseCase get() {
    // Providers are asked in argument order before the module call; if one throws, no use case is
    // built.
    UseCase provided = module.provideStarOrNotTemplate(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), templateRepositoryProvider.get());
    // Turns a null from the module into an immediate failure rather than a null presenter
    // dependency.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UseCase> create(
      TemplateModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TemplateRepository> templateRepositoryProvider) {
    return new TemplateModule_ProvideStarOrNotTemplateFactory(module, threadExecutorProvider, postExecutionThreadProvider, templateRepositoryProvider);
  }
}
