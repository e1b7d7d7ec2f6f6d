/*
 * Supplies a new LoadBasicDataPresenter on each get() call, taking one UseCase from each of three
 * providers. All three providers have the type Provider<UseCase>, so their order alone decides
 * which use case handles holidays, user messages or version. Mixing them up would compile and then
 * fail at the presenter's casts to GetUserMsg or GetVersion.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadBasicDataPresenter_Factory implements Factory<LoadBasicDataPresenter> {
    private final Provider<UseCase> holidayUseCaseProvider;
    private final Provider<UseCase> userMsgUseCaseProvider;
    private final Provider<UseCase> versionUseCaseProvider;

    public LoadBasicDataPresenter_Factory(Provider<UseCase> holidayUseCaseProvider, Provider<UseCase> userMsgUseCaseProvider, Provider<UseCase> versionUseCaseProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider fails
        // later, in get().
        assert holidayUseCaseProvider != null;
        this.holidayUseCaseProvider = holidayUseCaseProvider;
        assert userMsgUseCaseProvider != null;
        this.userMsgUseCaseProvider = userMsgUseCaseProvider;
        assert versionUseCaseProvider != null;
        this.versionUseCaseProvider = versionUseCaseProvider;
    }

    public static Factory<LoadBasicDataPresenter> create(Provider<UseCase> holidayUseCaseProvider, Provider<UseCase> userMsgUseCaseProvider, Provider<UseCase> versionUseCaseProvider) {
        return new LoadBasicDataPresenter_Factory(holidayUseCaseProvider, userMsgUseCaseProvider, versionUseCaseProvider
        );
    }

    @Override
    public LoadBasicDataPresenter get() {
        return new LoadBasicDataPresenter(holidayUseCaseProvider.get(), userMsgUseCaseProvider.get(), versionUseCaseProvider.get());
    }
}
