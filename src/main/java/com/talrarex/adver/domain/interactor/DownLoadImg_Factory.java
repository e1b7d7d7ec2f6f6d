/*
 * Dagger factory producing DownLoadImg instances. It holds a members injector and providers for
 * the thread executor, post-execution thread and TemplateRepository; get pulls one value from each
 * provider, constructs the use case and injects its members, so every call yields a new object.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownLoadImg_Factory implements Factory<DownLoadImg> {

    private final MembersInjector<DownLoadImg> membersInjector;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<TemplateRepository> templateRepositoryProvider;

    public DownLoadImg_Factory(MembersInjector<DownLoadImg> membersInjector,
                               Provider<ThreadExecutor> threadExecutorProvider,
                               Provider<PostExecutionThread> postExecutionThreadProvider,
                               Provider<TemplateRepository> templateRepositoryProvider) {
        // Null checks happen only with assertions enabled; without them a null provider is kept
        // and fails when get first dereferences it.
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
    public DownLoadImg get() {
        // The constructor takes executor, post-execution thread and repository in that order,
        // matching the provider calls here.
        DownLoadImg downLoadImg = new DownLoadImg(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                templateRepositoryProvider.get());
        // Injection must follow construction because the injector works on an existing instance.
        membersInjector.injectMembers(downLoadImg);
        return downLoadImg;
    }

    /**
     * Builds the factory from the same four arguments the constructor takes.
     */
    public static Factory<DownLoadImg> create(
            MembersInjector<DownLoadImg> membersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<TemplateRepository> templateRepositoryProvider) {
        return new DownLoadImg_Factory(
                membersInjector,
                threadExecutorProvider,
                postExecutionThreadProvider,
                templateRepositoryProvider);
    }
}
