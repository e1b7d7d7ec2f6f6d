package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.DataScreenVersion;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * 获取屏幕版本
 */
class ScreenSettingPresenter$GetScreenVersionSubscriber extends DefaultSubscriber<DataScreenVersion> {
    /**
     * Reports the fetched version to the presenter's current view.
     */
    final ScreenSettingPresenter presenter;

    ScreenSettingPresenter$GetScreenVersionSubscriber(ScreenSettingPresenter screenSettingPresenter) {
        super();
        this.presenter = screenSettingPresenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onNext(DataScreenVersion data) {
        super.onNext(data);
        if (data != null) {
            // Passes the version string and the error code. Null results are skipped.
            presenter.view.showScreenNameResult(data.getVersion(), data.errorCode);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Errors reach the view as the throwable's message, which may be null.
        presenter.view.showScreenAddress(throwable.getMessage());
    }
}
