/*
 * Runs on the main thread once the adarea JSON has been parsed: it marks the HTML part of a
 * release as done and asks the presenter whether every part of the release is ready.
 */
package com.talrarex.adver.presentation.presenter;

import rx.functions.Action1;

class WebPresenter2$1 implements Action1 {
    final WebPresenter2 presenter;

    WebPresenter2$1(WebPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void onHtmlParsed(Void aVoid) {
        this.presenter.endHtml = true;
        this.presenter.isReleaseEnd();
    }

    @Override
    public void call(Object o) {
        this.onHtmlParsed((Void) o);
    }
}
