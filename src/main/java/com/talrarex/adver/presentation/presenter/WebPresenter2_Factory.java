/*
 * Builds WebPresenter2 objects for Dagger in two steps. First the constructor receives eight use
 * cases and the two helpers, then the members injector fills the presenter's injectable fields.
 * Every provider is kept from construction and asked once per get, so each presenter holds
 * whatever the providers hand out. The eight use-case providers share Provider<UseCase>, so only
 * position tells them apart: useCaseProvider1 feeds the first constructor parameter and
 * useCaseProvider8 the eighth, and a swapped argument still compiles.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.view.helper.EditTemplateHelper;
import com.talrarex.adver.presentation.view.helper.ProgramImgDownHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter2_Factory implements Factory<WebPresenter2> {
    /**
     * Supplied separately from the constructor providers. When it is a
     * WebPresenter2_MembersInjector, it sets editTemplateHelper and programImgDownHelper from its
     * own providers, which is a second get besides the ones made for the constructor.
     */
    private final MembersInjector<WebPresenter2> membersInjector;

    private final Provider<UseCase> useCaseProvider1;
    private final Provider<UseCase> useCaseProvider2;
    private final Provider<UseCase> useCaseProvider3;
    private final Provider<UseCase> useCaseProvider4;
    private final Provider<UseCase> useCaseProvider5;
    private final Provider<UseCase> useCaseProvider6;
    private final Provider<UseCase> useCaseProvider7;
    private final Provider<UseCase> useCaseProvider8;
    private final Provider<EditTemplateHelper> editTemplateHelperProvider;
    private final Provider<ProgramImgDownHelper> programImgDownHelperProvider;

    public WebPresenter2_Factory(MembersInjector<WebPresenter2> membersInjector,
                                 Provider<UseCase> useCaseProvider1,
                                 Provider<UseCase> useCaseProvider2,
                                 Provider<UseCase> useCaseProvider3,
                                 Provider<UseCase> useCaseProvider4,
                                 Provider<UseCase> useCaseProvider5,
                                 Provider<UseCase> useCaseProvider6,
                                 Provider<UseCase> useCaseProvider7,
                                 Provider<UseCase> useCaseProvider8,
                                 Provider<EditTemplateHelper> editTemplateHelperProvider,
                                 Provider<ProgramImgDownHelper> programImgDownHelperProvider) {
        // These null checks are Java asserts and run only when assertions are enabled. Without
        // them, a null provider shows up as a NullPointerException inside newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider1 != null;
        this.useCaseProvider1 = useCaseProvider1;
        assert useCaseProvider2 != null;
        this.useCaseProvider2 = useCaseProvider2;
        assert useCaseProvider3 != null;
        this.useCaseProvider3 = useCaseProvider3;
        assert useCaseProvider4 != null;
        this.useCaseProvider4 = useCaseProvider4;
        assert useCaseProvider5 != null;
        this.useCaseProvider5 = useCaseProvider5;
        assert useCaseProvider6 != null;
        this.useCaseProvider6 = useCaseProvider6;
        assert useCaseProvider7 != null;
        this.useCaseProvider7 = useCaseProvider7;
        assert useCaseProvider8 != null;
        this.useCaseProvider8 = useCaseProvider8;
        assert editTemplateHelperProvider != null;
        this.editTemplateHelperProvider = editTemplateHelperProvider;
        assert programImgDownHelperProvider != null;
        this.programImgDownHelperProvider = programImgDownHelperProvider;
    }

    public WebPresenter2 newInstance() {
        // Provider values are read in declaration order: the first eight go to the use-case
        // parameters and the last two to the helpers.
        WebPresenter2 presenter = new WebPresenter2(useCaseProvider1.get(),
                useCaseProvider2.get(),
                useCaseProvider3.get(),
                useCaseProvider4.get(),
                useCaseProvider5.get(),
                useCaseProvider6.get(),
                useCaseProvider7.get(),
                useCaseProvider8.get(),
                editTemplateHelperProvider.get(),
                programImgDownHelperProvider.get());
        // Injection has to follow construction because it needs the finished object, and any field
        // it sets replaces whatever the constructor stored there.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    @Override
    public WebPresenter2 get() {
        return newInstance();
    }

    /**
     * Static entry point that only wraps the constructor, with the same argument order.
     */
    public static Factory<WebPresenter2> create(MembersInjector<WebPresenter2> membersInjector,
                                                Provider<UseCase> useCaseProvider1,
                                                Provider<UseCase> useCaseProvider2,
                                                Provider<UseCase> useCaseProvider3,
                                                Provider<UseCase> useCaseProvider4,
                                                Provider<UseCase> useCaseProvider5,
                                                Provider<UseCase> useCaseProvider6,
                                                Provider<UseCase> useCaseProvider7,
                                                Provider<UseCase> useCaseProvider8,
                                                Provider<EditTemplateHelper> editTemplateHelperProvider,
                                                Provider<ProgramImgDownHelper> programImgDownHelperProvider) {
        return new WebPresenter2_Factory(
                membersInjector, useCaseProvider1, useCaseProvider2, useCaseProvider3,
                useCaseProvider4, useCaseProvider5, useCaseProvider6, useCaseProvider7,
                useCaseProvider8, editTemplateHelperProvider, programImgDownHelperProvider);
    }
}
