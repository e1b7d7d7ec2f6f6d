/*
 * Produces the bought-template list use case from a template repository and the two threads via
 * TemplateModule.provideBoughtTemplateList. It keeps no result. The template component wraps it in
 * a ScopedProvider when wiring the bought fragment, so that injector reuses one use case.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new use case on each get() through TemplateModule.provideBoughtTemplateList.
 */
public final class TemplateModule_ProvideBoughtTemplateListFactory implements Factory<UseCase> {
  private final TemplateModule module;
  /**
   * Repository first, then executor and post-execution thread, matching the module method; the
   * star/unstar factory uses a different order.
   */
  private final Provider<TemplateRepository> templateRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TemplateModule_ProvideBoughtTemplateListFactory(
      TemplateModule module,
      Provider<TemplateRepository> templateRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Asserts apply only with assertions enabled; a null passed without them fails later inside
    // get().
    assert module != null;
    this.module = module;
    assert templateRepositoryProvider != null;
    this.templateRepositoryProvider = templateRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    // Evaluates the three providers in argument order, then calls the module. Any exception they
    // throw propagates unchanged.
    UseCase provided = module.provideBoughtTemplateList(
        templateRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UseCase> create(
      TemplateModule module,
      Provider<TemplateRepository> templateRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TemplateModule_ProvideBoughtTemplateListFactory(module, templateRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
