package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * 设置工作时间
 */
class ScreenSettingPresenter$SetScreenWorkTimeSubscriber extends DefaultSubscriber<Common> {
    /**
     * Holds the request values so the view can show them next to the result.
     */
    final ScreenSettingPresenter presenter;
    private final String beginTime;
    private final String endTime;
    /**
     * Not final, but nothing in this class reassigns it.
     */
    private int timeWork;

    public ScreenSettingPresenter$SetScreenWorkTimeSubscriber(ScreenSettingPresenter screenSettingPresenter, String beginTime, String endTime, int timeWork) {
        super();
        this.presenter = screenSettingPresenter;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.timeWork = timeWork;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onNext(Common data) {
        super.onNext(data);
        // Logs every onNext call, including those with a null result.
        Log.e("ScreenSettingPresenter", "====worktime=onNext===");
        if (data != null) {
            // Passes the error code followed by the stored request values. Null results are
            // skipped.
            presenter.view.showScreenDetail(data.errorCode, beginTime, endTime, timeWork);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        Log.e("ScreenSettingPresenter", "====worktime=onError===" + throwable.getMessage());
        // Errors go to showScreenOwner with the throwable's message, which may be null.
        presenter.view.showScreenOwner(throwable.getMessage());
    }
}
