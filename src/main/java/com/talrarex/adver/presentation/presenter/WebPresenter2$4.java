/*
 * Main-thread callback after the image-upload JSON is parsed: it marks the image part of a release
 * as ready and lets isReleaseEnd check whether uploads can start.
 */
package com.talrarex.adver.presentation.presenter;

import rx.functions.Action1;

class WebPresenter2$4 implements Action1 {
    final WebPresenter2 presenter;

    WebPresenter2$4(WebPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void onImagesParsed(Void aVoid) {
        this.presenter.endUploadImg = true;
        this.presenter.isReleaseEnd();
    }

    @Override
    public void call(Object o) {
        this.onImagesParsed((Void) o);
    }
}
