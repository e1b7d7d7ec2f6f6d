/*
 * Handles the upload of one edited image. Each zero errorCode counts imgSuccessNum down by one and
 * re-checks commitDataSuccess, which needs the count at 0. Any other code, or an error, cancels
 * the round's uploads through commitDataFail.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

final class WebPresenter2$UploadImgSubscriber extends DefaultSubscriber<Common> {
    final WebPresenter2 presenter;

    WebPresenter2$UploadImgSubscriber(final WebPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable t) {
        Log.e("sendprogreamfaile", "==UploadImg====onError===" + t.getMessage());
        this.presenter.commitDataFail();
    }

    @Override
    public void onNext(final Common common) {
        Log.e("sendprogreamfaile", "==UploadImg====onNext===" + common.errorCode);
        if (common.errorCode == 0) {
            // With 3 images the count goes 3, 2, 1, 0, so only the last success can pass the check
            // in commitDataSuccess.
            presenter.imgSuccessNum--;
            this.presenter.commitDataSuccess();
        } else {
            this.presenter.commitDataFail();
        }
    }
}
