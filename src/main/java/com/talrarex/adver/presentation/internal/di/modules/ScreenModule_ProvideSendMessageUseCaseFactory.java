/*
 * Supplies a UseCase by passing the GetSendMessage obtained from its provider to
 * ScreenModule.provideSendMessage. Each get() call queries the provider and the module again, so
 * nothing is cached between calls.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetSendMessage;
import com.talrarex.adver.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideSendMessageUseCaseFactory
        implements Factory<UseCase> {
    private final ScreenModule module;

    private final Provider<GetSendMessage> sendMessageProvider;

    public ScreenModule_ProvideSendMessageUseCaseFactory(
            ScreenModule module, Provider<GetSendMessage> sendMessageProvider) {
        assert module != null;
        this.module = module;
        assert sendMessageProvider != null;
        this.sendMessageProvider = sendMessageProvider;
    }

    public static Factory<UseCase> create(
            ScreenModule module, Provider<GetSendMessage> sendMessageProvider) {
        return new ScreenModule_ProvideSendMessageUseCaseFactory(module, sendMessageProvider);
    }

    @Override
    public UseCase get() {
        UseCase uc = module.provideSendMessage(sendMessageProvider.get());
        // A null result from the module becomes an immediate NullPointerException with a fixed
        // message, so callers of get() never receive null from this factory.
        if (uc == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return uc;
    }
}
