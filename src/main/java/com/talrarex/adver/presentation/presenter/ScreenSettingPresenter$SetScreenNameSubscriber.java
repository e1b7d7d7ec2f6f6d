package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * 设置屏幕名称
 */
class ScreenSettingPresenter$SetScreenNameSubscriber extends DefaultSubscriber<Common> {
    /**
     * Reports the rename outcome to the presenter's current view.
     */
    final ScreenSettingPresenter presenter;

    ScreenSettingPresenter$SetScreenNameSubscriber(ScreenSettingPresenter screenSettingPresenter) {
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
            presenter.view.showScreenType(data.errorCode);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Errors reach the view as the throwable's message, which may be null.
        presenter.view.showScreenAddress(throwable.getMessage());
    }
}
