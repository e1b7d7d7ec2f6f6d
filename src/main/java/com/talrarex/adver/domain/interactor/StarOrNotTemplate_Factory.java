/*
 * Creates StarOrNotTemplate objects through Dagger's Factory interface. Its state is a members
 * injector and providers for a ThreadExecutor, a PostExecutionThread and a TemplateRepository. On
 * each get(), it asks every provider for a value, constructs StarOrNotTemplate with them in that
 * order and applies member injection. Unlike the other factories nearby, the repository provider
 * here is a TemplateRepository.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarOrNotTemplate_Factory implements Factory<StarOrNotTemplate> {
  /**
   * Fills any injected members of StarOrNotTemplate that the constructor leaves unset.
   */
  private final MembersInjector<StarOrNotTemplate> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TemplateRepository> templateRepositoryProvider;

  public StarOrNotTemplate_Factory(MembersInjector<StarOrNotTemplate> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TemplateRepository> templateRepositoryProvider) {
    // These asserts are skipped unless assertions are enabled, and a null provider then fails in
    // get() instead.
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
  public StarOrNotTemplate get() {
    // The two thread objects come first and the TemplateRepository last, matching the constructor
    // signature.
    StarOrNotTemplate instance =
        new StarOrNotTemplate(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            templateRepositoryProvider.get());
    // Member injection runs on the completed object before it is handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static alternative to the constructor that exposes the object as a Factory.
   */
  public static Factory<StarOrNotTemplate> create(MembersInjector<StarOrNotTemplate> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TemplateRepository> templateRepositoryProvider) {
    return new StarOrNotTemplate_Factory(
        membersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        templateRepositoryProvider);
  }
}
