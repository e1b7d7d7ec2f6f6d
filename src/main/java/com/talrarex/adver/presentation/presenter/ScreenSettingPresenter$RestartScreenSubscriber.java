package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * 重启
 */
class ScreenSettingPresenter$RestartScreenSubscriber  extends DefaultSubscriber<Common> {

    final ScreenSettingPresenter presenter;
    /**
     * Set from cpuid at construction. The handlers shown here never read it.
     */
    private String screenId;

    public ScreenSettingPresenter$RestartScreenSubscriber(ScreenSettingPresenter screenSettingPresenter, String cpuid) {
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
            presenter.view.showScreenTimer(data.errorCode);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Errors go to showScreenPassword, not the showScreenAddress used by most other
        // subscribers.
        presenter.view.showScreenPassword(throwable.getMessage());
    }
}
