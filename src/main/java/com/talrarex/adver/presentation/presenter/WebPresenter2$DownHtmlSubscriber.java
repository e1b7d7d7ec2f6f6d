/*
 * Receives the local path of the downloaded HTML page. A non-empty path to an existing file is
 * loaded into the web view. Any other result, or an error, hides the loading indicator and offers
 * retry.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.interactor.DefaultSubscriber;

import java.io.File;

final class WebPresenter2$DownHtmlSubscriber extends DefaultSubscriber<String> {

    final WebPresenter2 presenter;

    WebPresenter2$DownHtmlSubscriber(final WebPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        Log.i("DownHtmlSubscriber", "onCompleted()");
    }

    @Override
    public void onNext(final String s) {
        super.onNext(s);
        Log.i("DownHtmlSubscriber", "onNext: " + s);
        if (s != null && !s.isEmpty() && new File(s).exists() && this.presenter.webEditView != null) {
            // Marks the download as done, so retry repairs a missing page or cover instead of
            // downloading the HTML again.
            this.presenter.isDownHtmlOK = true;
            this.presenter.webEditView.loadUrl("file://" + s);
        } else {
            this.presenter.hideLoading();
            this.presenter.showRetry();
        }
    }

    @Override
    public void onError(final Throwable t) {
        super.onError(t);
        this.presenter.hideLoading();
        this.presenter.showRetry();
        Log.i("DownHtmlSubscriber", String.valueOf(t.getMessage()));
    }
}
