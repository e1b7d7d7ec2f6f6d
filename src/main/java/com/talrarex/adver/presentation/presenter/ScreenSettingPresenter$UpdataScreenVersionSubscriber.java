package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * 更新屏幕版本
 */
class ScreenSettingPresenter$UpdataScreenVersionSubscriber extends DefaultSubscriber<Common> {
    final ScreenSettingPresenter presenter;
    /**
     * Set from cpuid at construction. The handlers shown here never read it.
     */
    private String screenId;

    public ScreenSettingPresenter$UpdataScreenVersionSubscriber(ScreenSettingPresenter screenSettingPresenter, String cpuid) {
        super();
        this.presenter = screenSettingPresenter;
        this.screenId = cpuid;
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
            presenter.view.showScreenBrightness(data.errorCode);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Errors go to showScreenName with the throwable's message, which may be null.
        presenter.view.showScreenName(throwable.getMessage());
    }
}
