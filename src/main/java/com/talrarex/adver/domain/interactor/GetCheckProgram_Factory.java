/*
 * Dagger factory for GetCheckProgram. It keeps a members injector plus providers for
 * ProgramCommitRepository, the thread executor and the post-execution thread. Each get call draws
 * one value from every provider, builds a new GetCheckProgram with them and injects its members,
 * so no instance is shared between calls by this factory.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckProgram_Factory implements Factory<GetCheckProgram> {

    private final MembersInjector<GetCheckProgram> membersInjector;

    private final Provider<ProgramCommitRepository> programCommitRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetCheckProgram_Factory(MembersInjector<GetCheckProgram> membersInjector,
                                   Provider<ProgramCommitRepository> programCommitRepositoryProvider,
                                   Provider<ThreadExecutor> threadExecutorProvider,
                                   Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored and throws
        // a NullPointerException at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert programCommitRepositoryProvider != null;
        this.programCommitRepositoryProvider = programCommitRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetCheckProgram get() {
        // Order matches GetCheckProgram's constructor: repository, then executor, then
        // post-execution thread; swapping the two last providers would not compile, as their types
        // differ.
        GetCheckProgram getCheckProgram = new GetCheckProgram(
                programCommitRepositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
        // Fills injected members on the constructed object; this has to follow construction
        // because the injector needs an instance.
        membersInjector.injectMembers(getCheckProgram);
        return getCheckProgram;
    }

    /**
     * Static shortcut that returns a new factory over the given injector and providers.
     */
    public static Factory<GetCheckProgram> create(
            MembersInjector<GetCheckProgram> membersInjector,
            Provider<ProgramCommitRepository> programCommitRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetCheckProgram_Factory(
                membersInjector,
                programCommitRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }
}
