/*
 * Records, for one selected screen, whether the server confirms that the program was updated; it
 * runs after sending to that screen raised an error. An errorCode of 0 counts as success, while a
 * null result, any other code or an error counts as failure.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;

class WebPresenter2$GetCheckProgramSubscriber extends DefaultSubscriber<Common> {
    final WebPresenter2 presenter;
    /**
     * The screen this check belongs to, handed to recordSendResult so the outcome is tallied
     * against that screen.
     */
    private final ScreenListBeanModel model;

    public WebPresenter2$GetCheckProgramSubscriber(final WebPresenter2 presenter, final ScreenListBeanModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(final Throwable t) {
        super.onError(t);
        Log.e("WebPresenter2", "======GetCheckProgramSubscriber==onError=" + t.getMessage());
        this.presenter.recordSendResult(this.model, false);
    }

    @Override
    public void onNext(final Common common) {
        super.onNext(common);
        if (common != null) {
            Log.e("WebPresenter2", "======GetCheckProgramSubscriber==onNext=" + common.errorCode);
            if (common.errorCode == 0) {
                this.presenter.recordSendResult(this.model, true);
            } else {
                this.presenter.recordSendResult(this.model, false);
            }
        } else {
            this.presenter.recordSendResult(this.model, false);
        }
    }
}
