/*
 * Fills two fields of an already constructed WebPresenter2, editTemplateHelper and
 * programImgDownHelper, with one get from the matching provider on each injectMembers call. It is
 * the kind of injector WebPresenter2_Factory runs right after the constructor.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.presentation.view.helper.EditTemplateHelper;
import com.talrarex.adver.presentation.view.helper.ProgramImgDownHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPresenter2_MembersInjector implements MembersInjector<WebPresenter2> {
    private final Provider<EditTemplateHelper> editTemplateHelperProvider;
    private final Provider<ProgramImgDownHelper> programImgDownHelperProvider;

    public WebPresenter2_MembersInjector(Provider<EditTemplateHelper> editTemplateHelperProvider,
                                         Provider<ProgramImgDownHelper> programImgDownHelperProvider) {
        // Null providers are caught here only by assert, so only when assertions are enabled.
        assert editTemplateHelperProvider != null;
        this.editTemplateHelperProvider = editTemplateHelperProvider;
        assert programImgDownHelperProvider != null;
        this.programImgDownHelperProvider = programImgDownHelperProvider;
    }

    @Override
    public void injectMembers(WebPresenter2 instance) {
        // Unlike the provider checks, this check always runs, so a null instance fails with a
        // clear message before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.editTemplateHelper = editTemplateHelperProvider.get();
        instance.programImgDownHelper = programImgDownHelperProvider.get();
    }

    public static MembersInjector<WebPresenter2> create(
            Provider<EditTemplateHelper> editTemplateHelperProvider,
            Provider<ProgramImgDownHelper> programImgDownHelperProvider) {
        return new WebPresenter2_MembersInjector(editTemplateHelperProvider, programImgDownHelperProvider);
    }
}
