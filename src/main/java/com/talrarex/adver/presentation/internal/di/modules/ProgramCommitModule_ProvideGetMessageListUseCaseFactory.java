/*
 * Returns the GetMessageList interactor from its provider, typed as UseCase, after passing it
 * through ProgramCommitModule.asGetMessageListUseCase. The factory holds only the module and the
 * provider.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetMessageList;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetMessageListUseCaseFactory implements Factory<UseCase> {
    private final ProgramCommitModule module;
    private final Provider<GetMessageList> getMessageListProvider;

    public ProgramCommitModule_ProvideGetMessageListUseCaseFactory(ProgramCommitModule module, Provider<GetMessageList> getMessageListProvider) {
        assert module != null;
        this.module = module;
        assert getMessageListProvider != null;
        // Both references are kept for the factory's lifetime. The provider is not called during
        // construction, only later in get().
        this.getMessageListProvider = getMessageListProvider;
    }

    public static Factory<UseCase> create(ProgramCommitModule module, Provider<GetMessageList> getMessageListProvider) {
        return new ProgramCommitModule_ProvideGetMessageListUseCaseFactory(module, getMessageListProvider);
    }

    @Override
    public UseCase get() {
        // Any exception thrown by the provider passes straight out of get().
        UseCase provided = module.asGetMessageListUseCase(getMessageListProvider.get());
        if (provided == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
