package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * 删除屏幕
 */
class ScreenSettingPresenter$DeleteScreenSubscriber extends DefaultSubscriber<Common> {
    /**
     * Reports the delete outcome to the presenter's current view.
     */
    final ScreenSettingPresenter presenter;

    ScreenSettingPresenter$DeleteScreenSubscriber(ScreenSettingPresenter screenSettingPresenter) {
        super();
        this.presenter = screenSettingPresenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onNext(Common data) {
        super.onNext(data);
        if (data != null) {
            // Only the error code is passed on. Null results are skipped.
            presenter.view.showScreenMode(data.errorCode);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Errors reach the view as the throwable's message, which may be null.
        presenter.view.showScreenAddress(throwable.getMessage());
    }
}
