/*
 * Builds a UseCase by fetching a GetDownLoadVideo from its provider and handing it to
 * ProgramCommitModule.provideDownLoadVideoUseCase. Each get call repeats both steps, so this class
 * caches nothing, and any single-instance behaviour must come from outside it.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetDownLoadVideo;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideDownLoadVideoUseCaseFactory
        implements Factory<UseCase> {
    private final ProgramCommitModule module;

    private final Provider<GetDownLoadVideo> getDownLoadVideoProvider;

    public ProgramCommitModule_ProvideDownLoadVideoUseCaseFactory(
            ProgramCommitModule module, Provider<GetDownLoadVideo> getDownLoadVideoProvider) {
        // These asserts run only when the JVM has assertions enabled. Without them, a null
        // argument is stored here and fails later, in get.
        assert module != null;
        this.module = module;
        assert getDownLoadVideoProvider != null;
        this.getDownLoadVideoProvider = getDownLoadVideoProvider;
    }

    @Override
    public UseCase get() {
        UseCase provided = module.provideDownLoadVideoUseCase(getDownLoadVideoProvider.get());
        // A null from the module method becomes an immediate NullPointerException rather than a
        // null dependency passed on to callers.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetDownLoadVideo> getDownLoadVideoProvider) {
        return new ProgramCommitModule_ProvideDownLoadVideoUseCaseFactory(
                module, getDownLoadVideoProvider);
    }
}
