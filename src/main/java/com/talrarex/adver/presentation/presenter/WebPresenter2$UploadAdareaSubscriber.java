/*
 * Handles the upload of the program's text areas, the first request of a release round. A zero
 * errorCode sets adSuccess, keeps the programId that the server returned for the later send and
 * check calls, and asks commitDataSuccess whether all uploads are done. Any other code, or an
 * error, ends the release through commitDataFail.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.DataUploadAdarea;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

final class WebPresenter2$UploadAdareaSubscriber extends DefaultSubscriber<DataUploadAdarea> {
    final WebPresenter2 presenter;

    WebPresenter2$UploadAdareaSubscriber(final WebPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable t) {
        Log.i("WebPresenter2", String.valueOf(t.getMessage()));
        Log.e("sendprogreamfaile", "==UploadAdarea====onError===" + t.getMessage());
        this.presenter.commitDataFail();
    }

    @Override
    public void onNext(final DataUploadAdarea dataUploadAdarea) {
        Log.i("WebPresenter2", dataUploadAdarea.errorCode + "");
        Log.e("sendprogreamfaile", "==UploadAdarea====onNext===" + dataUploadAdarea.errorCode);
        if (dataUploadAdarea.errorCode == 0) {
            this.presenter.adSuccess = true;
            this.presenter.programId = dataUploadAdarea.programId;
            this.presenter.commitDataSuccess();
        } else {
            this.presenter.commitDataFail();
        }
    }
}
