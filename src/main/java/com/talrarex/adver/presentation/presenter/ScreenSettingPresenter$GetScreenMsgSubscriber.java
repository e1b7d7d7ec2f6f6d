package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.DataScreenMsg;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.presentation.model.model.ScreenMsgModel;

/**
 * 获取屏幕基本消息
 */
class ScreenSettingPresenter$GetScreenMsgSubscriber extends DefaultSubscriber<DataScreenMsg> {
    /**
     * Maps the raw screen message to a model before it reaches the view.
     */
    final ScreenSettingPresenter presenter;

    ScreenSettingPresenter$GetScreenMsgSubscriber(ScreenSettingPresenter screenSettingPresenter) {
        super();
        this.presenter = screenSettingPresenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onNext(DataScreenMsg data) {
        super.onNext(data);
        if (data != null) {
            // The mapper converts the domain object, and the error code is passed alongside it.
            presenter.view.showScreenMsg(this.presenter.dataMapper.mapMsg(data), data.errorCode);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        Log.e("ScreenSettingPresenter", "===onerror==" + throwable.getMessage());
        // Only this handler checks the view, so an error after detachView is logged and dropped.
        if (presenter.view != null) {
            // On error the view gets a null model with code 3003, not the message, so
            // showScreenMsg must accept a null model.
            presenter.view.showScreenMsg((ScreenMsgModel) null, 3003);
        }
    }
}
