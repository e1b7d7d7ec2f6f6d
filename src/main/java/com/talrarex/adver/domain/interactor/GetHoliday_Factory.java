/*
 * Dagger Factory that builds GetHoliday objects from providers for the worker executor,
 * post-execution thread and user repository. get() takes one value from each provider in
 * constructor order, builds the use case, then hands it to the members injector before returning.
 * No instance is cached, so each call returns a separate GetHoliday.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHoliday_Factory implements Factory<GetHoliday> {
  private final MembersInjector<GetHoliday> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetHoliday_Factory(
      MembersInjector<GetHoliday> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only fire with assertions enabled; otherwise a null slips through until get()
    // uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetHoliday get() {
    // Executors first, then the user repository, as the GetHoliday constructor expects.
    GetHoliday instance =
        new GetHoliday(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            userRepositoryProvider.get());
    // Runs after the constructor so injected members are set before the caller sees the object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that returns a new factory built from the given injector and providers.
   */
  public static Factory<GetHoliday> create(
      MembersInjector<GetHoliday> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetHoliday_Factory(
        membersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        userRepositoryProvider);
  }
}
