/*
 * Saves the current page screenshot off the main thread and reports the result. The map step
 * WebPresenter2$3$2 runs on an io thread, WebPresenter2$3$1 continues on the main thread, and any
 * failure ends the release through commitDataFail.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class WebPresenter2$3 implements Runnable {
    final WebPresenter2 presenter;

    WebPresenter2$3(final WebPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Log.e("sendprogreamfaile", "======endCutPic==1=");
        // subscribeOn still moves the source and the map step to io even though it follows
        // observeOn, while observeOn moves both callbacks to the main thread.
        Observable.just("").map(new WebPresenter2$3$2(this)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new WebPresenter2$3$1(this), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                presenter.commitDataFail();
            }
        });
    }
}
