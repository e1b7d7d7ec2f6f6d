/*
 * Subscriber that runs on the main thread once the screenshot file is written. It hands the next
 * step to the presenter's Handler as WebPresenter2$3$1$1, and does nothing when no Handler exists.
 */
package com.talrarex.adver.presentation.presenter;

import rx.functions.Action1;

class WebPresenter2$3$1 implements Action1 {
    final WebPresenter2$3 cutTask;

    WebPresenter2$3$1(final WebPresenter2$3 cutTask) {
        this.cutTask = cutTask;
    }

    public void onShotSaved(final Void void1) {
        if (this.cutTask.presenter.handler != null) {
            this.cutTask.presenter.handler.post(new WebPresenter2$3$1$1(this));
        }
    }

    @Override
    public void call(final Object o) {
        this.onShotSaved((Void) o);
    }
}
