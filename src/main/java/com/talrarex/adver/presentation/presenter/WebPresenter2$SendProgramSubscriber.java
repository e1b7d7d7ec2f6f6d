/*
 * Tallies the outcome of sending the program to one screen. errorCode 0 is a success and any other
 * code a failure, both through recordSendResult. An error is not tallied here; it starts
 * IsUpDataProgramSuccess, whose GetCheckProgramSubscriber records the result for the same screen.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;

final class WebPresenter2$SendProgramSubscriber extends DefaultSubscriber<Common> {
    final WebPresenter2 presenter;
    private ScreenListBeanModel model;

    public WebPresenter2$SendProgramSubscriber(final WebPresenter2 presenter, final ScreenListBeanModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable t) {
        Log.e("sendprogreamfaile", "==SendProgram====onError===" + t.getMessage());
        // Passes this screen's teid and the programId that the adarea upload stored.
        this.presenter.IsUpDataProgramSuccess(this.model, this.presenter.userId, this.model.getTeid(), this.presenter.programId);
    }

    @Override
    public void onNext(final Common common) {
        Log.e("sendprogreamfaile", "==SendProgram====onNext===" + common.errorCode);
        if (common.errorCode == 0) {
            this.presenter.recordSendResult(this.model, true);
        } else {
            this.presenter.recordSendResult(this.model, false);
        }
    }
}
