/*
 * Handles the user's screen list request. The screen-list loading indicator is hidden in every
 * case. A result goes on to navToName with its count, and a null result or an error shows the
 * network error message.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.DataScreenList;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

class WebPresenter2$GetScreenListSubscriber extends DefaultSubscriber<DataScreenList> {
    final WebPresenter2 presenter;

    WebPresenter2$GetScreenListSubscriber(final WebPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(final Throwable t) {
        super.onError(t);
        this.presenter.hideGetScreenListLoading();
        this.presenter.showToastText();
    }

    @Override
    public void onNext(final DataScreenList list) {
        super.onNext(list);
        this.presenter.hideGetScreenListLoading();
        if (list != null) {
            // A count of 0 makes navToName prompt to add a screen, unless one was just added.
            this.presenter.navToName(list.getCount());
        } else {
            this.presenter.showToastText();
        }
    }
}
