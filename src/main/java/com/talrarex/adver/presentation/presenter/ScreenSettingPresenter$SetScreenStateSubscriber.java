package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.DataScreenState;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * 修改屏幕状态
 */
class ScreenSettingPresenter$SetScreenStateSubscriber extends DefaultSubscriber<DataScreenState> {
    /**
     * Reports the state change to the presenter's current view.
     */
    final ScreenSettingPresenter presenter;

    ScreenSettingPresenter$SetScreenStateSubscriber(ScreenSettingPresenter screenSettingPresenter) {
        super();
        this.presenter = screenSettingPresenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onNext(DataScreenState data) {
        super.onNext(data);
        if (data != null) {
            // Passes the state returned by the call, not the state that was requested, along with
            // the error code.
            presenter.view.showScreenSize(data.getState(), data.errorCode);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Logged at error level before the view is told.
        Log.e("ScreenSettingPresenter", "====onError==" + throwable.getMessage());
        // Errors go to showScreenRemark with the throwable's message, which may be null.
        presenter.view.showScreenRemark(throwable.getMessage());
    }
}
