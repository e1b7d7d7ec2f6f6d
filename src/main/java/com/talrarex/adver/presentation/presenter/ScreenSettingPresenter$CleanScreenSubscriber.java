package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.DataCleanScreen;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * 清理屏幕
 */
class ScreenSettingPresenter$CleanScreenSubscriber extends  DefaultSubscriber<DataCleanScreen> {
    /**
     * Results go to the presenter's current view, which is read at delivery time.
     */
    final ScreenSettingPresenter presenter;

    ScreenSettingPresenter$CleanScreenSubscriber(ScreenSettingPresenter screenSettingPresenter) {
        super();
        this.presenter = screenSettingPresenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onNext(DataCleanScreen data) {
        super.onNext(data);
        // Null results are skipped, so the view gets no call for them.
        if (data != null) {
            // Passes both the free storage value and the error code.
            presenter.view.showScreenPasswordResult(data.getFreeStorage(), data.errorCode);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Passes the throwable's message to the view, and that message may be null.
        presenter.view.showScreenAddress(throwable.getMessage());
    }
}
