/*
 * Dagger factory producing GetAddScreen instances from a members injector and providers for
 * ScreenRepository, the thread executor and the post-execution thread. get reads each provider
 * once per call, builds a new use case and injects its members before returning it.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddScreen_Factory implements Factory<GetAddScreen> {

    private final MembersInjector<GetAddScreen> membersInjector;

    private final Provider<ScreenRepository> screenRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetAddScreen_Factory(MembersInjector<GetAddScreen> membersInjector,
                                Provider<ScreenRepository> screenRepositoryProvider,
                                Provider<ThreadExecutor> threadExecutorProvider,
                                Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Runs only under enabled assertions; with them off, nulls pass through and throw a
        // NullPointerException later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert screenRepositoryProvider != null;
        this.screenRepositoryProvider = screenRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetAddScreen get() {
        // GetAddScreen's constructor is protected and is reachable here because the factory sits
        // in the same package; it takes the repository first, then executor and post-execution
        // thread.
        GetAddScreen getAddScreen = new GetAddScreen(
                screenRepositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
        // Injection comes after the constructor, since it fills fields on an already built object.
        membersInjector.injectMembers(getAddScreen);
        return getAddScreen;
    }

    /**
     * Static helper that just wraps the four arguments in a new factory.
     */
    public static Factory<GetAddScreen> create(
            MembersInjector<GetAddScreen> membersInjector,
            Provider<ScreenRepository> screenRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetAddScreen_Factory(
                membersInjector,
                screenRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }
}
