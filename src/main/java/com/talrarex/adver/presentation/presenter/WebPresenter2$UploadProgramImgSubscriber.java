/*
 * Handles the upload of the program screenshot. A zero errorCode sets programImgSuccess and
 * re-checks commitDataSuccess; on API 23+ this upload comes last, so its success is what lets the
 * program be sent. Any other code, or an error, cancels the round's uploads through
 * commitDataFail.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

final class WebPresenter2$UploadProgramImgSubscriber extends DefaultSubscriber<Common> {
    final WebPresenter2 presenter;

    WebPresenter2$UploadProgramImgSubscriber(final WebPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable t) {
        Log.e("sendprogreamfaile", "==UploadProgramImg====onError===" + t.getMessage());
        this.presenter.commitDataFail();
    }

    @Override
    public void onNext(final Common common) {
        Log.e("sendprogreamfaile", "==UploadProgramImg====onNext===" + common.errorCode);
        if (common.errorCode == 0) {
            this.presenter.programImgSuccess = true;
            this.presenter.commitDataSuccess();
        } else {
            this.presenter.commitDataFail();
        }
    }
}
