/*
 * Dagger factory that builds a DownLoadHtml from three providers, then runs the members injector
 * on it. create wraps the four arguments in a new factory, and each get call asks every provider
 * for a value and returns a fresh instance.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownLoadHtml_Factory implements Factory<DownLoadHtml> {

    private final MembersInjector<DownLoadHtml> membersInjector;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<TemplateRepository> templateRepositoryProvider;

    public DownLoadHtml_Factory(MembersInjector<DownLoadHtml> membersInjector,
                                Provider<ThreadExecutor> threadExecutorProvider,
                                Provider<PostExecutionThread> postExecutionThreadProvider,
                                Provider<TemplateRepository> templateRepositoryProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
        // stored and surfaces later as a NullPointerException inside get.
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
    public DownLoadHtml get() {
        // Arguments follow DownLoadHtml's constructor order: thread executor, post-execution
        // thread, then repository.
        DownLoadHtml downLoadHtml = new DownLoadHtml(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                templateRepositoryProvider.get());
        // Member injection runs after construction, so any injected fields are set on the finished
        // object before it is returned.
        membersInjector.injectMembers(downLoadHtml);
        return downLoadHtml;
    }

    /**
     * Static entry point with the same effect as calling the constructor.
     */
    public static Factory<DownLoadHtml> create(
            MembersInjector<DownLoadHtml> membersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<TemplateRepository> templateRepositoryProvider) {
        return new DownLoadHtml_Factory(
                membersInjector,
                threadExecutorProvider,
                postExecutionThreadProvider,
                templateRepositoryProvider);
    }
}
