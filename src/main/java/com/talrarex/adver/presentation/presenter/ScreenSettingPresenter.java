/*
 * Runs screen-setting actions by setting parameters on an injected use case and starting it with a
 * subscriber that reports the outcome to an attached ScreenSettingView. Each public action casts
 * one shared UseCase field to its concrete class, calls setParams, and then calls execute with a
 * new nested subscriber. Each subscriber passes the result's errorCode, and sometimes one value,
 * to a view method; on failure it passes the exception's message. Subscribers read presenter.view
 * when a result arrives, so attachView should be called before any action, and detachView stops
 * all eleven use cases before clearing the view.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataCleanScreen;
import com.talrarex.adver.domain.DataScreenMsg;
import com.talrarex.adver.domain.DataScreenState;
import com.talrarex.adver.domain.DataScreenVersion;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetScreenClean;
import com.talrarex.adver.domain.interactor.GetScreenDelete;
import com.talrarex.adver.domain.interactor.GetScreenMsg;
import com.talrarex.adver.domain.interactor.GetScreenRestart;
import com.talrarex.adver.domain.interactor.GetScreenShoutDown;
import com.talrarex.adver.domain.interactor.GetScreenVersion;
import com.talrarex.adver.domain.interactor.GetSetScreenName;
import com.talrarex.adver.domain.interactor.GetSetScreenRet;
import com.talrarex.adver.domain.interactor.GetSetScreenState;
import com.talrarex.adver.domain.interactor.GetSetScreenWorkTime;
import com.talrarex.adver.domain.interactor.GetUpDataScreenVersion;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;
import com.talrarex.adver.presentation.model.model.ScreenMsgModel;
import com.talrarex.adver.presentation.view.ScreenSettingView;

/**
 * @ClassName ScreenSettingPresenter
 * @Description 屏幕设置管理层
 */

public class ScreenSettingPresenter {
    /**
     * Every use case is held as the base UseCase type and cast to its concrete class inside the
     * action that uses it, so an injected object of any other class throws ClassCastException on
     * the first call.
     */
    private final UseCase screenVersionUseCase;
    private final UseCase shutDownUseCase;
    private final UseCase setNameUseCase;
    private final UseCase setStateUseCase;
    private final UseCase setWorkTimeUseCase;
    private final UseCase setRetUseCase;
    private final UseCase updateVersionUseCase;
    private final UseCase cleanUseCase;
    private final UseCase deleteUseCase;
    private final UseCase restartUseCase;
    private final UseCase screenMsgUseCase;
    /**
     * Read only by GetScreenMsgSubscriber, which uses it to turn a DataScreenMsg into a
     * ScreenMsgModel for the view.
     */
    final ScreenModelDataMapper dataMapper;
    /**
     * Null until attachView and again after detachView; subscribers read it through their
     * presenter when a result arrives.
     */
    ScreenSettingView view;

    /**
     * The parameter order differs from the field order, and ScreenSettingPresenter_Factory passes
     * arguments in this order; since most parameters share the type UseCase, swapping two still
     * compiles but makes the casts in the actions fail.
     */
    public ScreenSettingPresenter(UseCase setNameUseCase,
                                  UseCase setRetUseCase,
                                  UseCase setWorkTimeUseCase,
                                  UseCase setStateUseCase,
                                  UseCase screenVersionUseCase,
                                  UseCase updateVersionUseCase,
                                  UseCase cleanUseCase,
                                  UseCase shutDownUseCase,
                                  UseCase restartUseCase,
                                  UseCase deleteUseCase,
                                  UseCase screenMsgUseCase,
                                  ScreenModelDataMapper dataMapper) {
        this.setNameUseCase = setNameUseCase;
        this.setRetUseCase = setRetUseCase;
        this.setWorkTimeUseCase = setWorkTimeUseCase;
        this.setStateUseCase = setStateUseCase;

        this.screenVersionUseCase = screenVersionUseCase;
        this.updateVersionUseCase = updateVersionUseCase;
        this.cleanUseCase = cleanUseCase;
        this.shutDownUseCase = shutDownUseCase;
        this.restartUseCase = restartUseCase;
        this.deleteUseCase = deleteUseCase;
        this.screenMsgUseCase = screenMsgUseCase;

        this.dataMapper = dataMapper;
    }

    /**
     * Does nothing when no view is attached.
     */
    public void reloadView() {
        if (view != null) {
            view.showSettingForm();
        }
    }

    /**
     * Sets a View to this presenter.
     */
    public void attachView(ScreenSettingView view) {
        // Replaces any earlier view without stopping running use cases, so their later results go
        // to this view.
        this.view = view;
    }

    /**
     * 旋转方向
     */
    public void setScreenRet(String cpuid, int ret, String userId) {
        GetSetScreenRet useCase = (GetSetScreenRet) setRetUseCase;
        // The parameters live on the shared use-case instance and are set before execute on that
        // same instance.
        useCase.setParams(cpuid, ret, userId);
        // Unlike getScreenMsg, this does not unsubscribe before execute.
        setRetUseCase.execute(new SetScreenRetSubscriber(this));
    }

    /**
     * 获取屏幕基本消息
     */
    public void getScreenMsg(String cpuid, String userId) {
        GetScreenMsg useCase = (GetScreenMsg) screenMsgUseCase;
        useCase.setParams(cpuid, userId);
        // Drops the subscription left by an earlier call before the new request starts.
        screenMsgUseCase.unsubscribe();
        screenMsgUseCase.execute(new GetScreenMsgSubscriber(this));
    }

    /**
     * 修改屏幕状态
     */
    public void setScreenState(String cpuId, String userId, int state) {
        GetSetScreenState useCase = (GetSetScreenState) setStateUseCase;
        useCase.setParams(cpuId, userId, state);
        // Drops any earlier subscription first, as getScreenMsg does.
        setStateUseCase.unsubscribe();
        setStateUseCase.execute(new SetScreenStateSubscriber(this));
    }

    /**
     * 修改屏幕名称
     */
    public void setScreenName(String cpuid, String userId, String remark) {
        GetSetScreenName useCase = (GetSetScreenName) setNameUseCase;
        // The use case takes remark before userId, which is the reverse of this method's
        // parameter order.
        useCase.setParams(cpuid, remark, userId);
        setNameUseCase.execute(new SetScreenNameSubscriber(this));
    }

    /**
     * 设置工作时间
     */
    public void setScreenWorkTime(String cpuid, String beginTime, String endTime, int timeWork, String userId) {
        // Logs the work-time value at error level each time this runs.
        Log.e("ScreenSettingPresenter", "====setScreenWorkTime==" + timeWork);
        GetSetScreenWorkTime useCase = (GetSetScreenWorkTime) setWorkTimeUseCase;
        // All five values are passed through unchanged.
        useCase.setParams(cpuid, beginTime, endTime, timeWork, userId);
        // Drops any earlier subscription before the new request starts.
        setWorkTimeUseCase.unsubscribe();
        // The subscriber keeps beginTime, endTime and timeWork, and hands them back to
        // the view with the result.
        setWorkTimeUseCase.execute(new SetScreenWorkTimeSubscriber(this, beginTime, endTime, timeWork));
    }


    /**
     * Stops all eleven use cases before clearing the view, so reloadView does nothing after this.
     */
    public void detachView() {
        screenVersionUseCase.unsubscribe();
        shutDownUseCase.unsubscribe();
        setNameUseCase.unsubscribe();
        setStateUseCase.unsubscribe();
        setWorkTimeUseCase.unsubscribe();
        setRetUseCase.unsubscribe();
        updateVersionUseCase.unsubscribe();
        cleanUseCase.unsubscribe();
        deleteUseCase.unsubscribe();
        restartUseCase.unsubscribe();
        screenMsgUseCase.unsubscribe();
        this.view = null;
    }

    /**
     * 获取屏幕版本
     */
    public void getScreenVersion(String cpuid, String userId) {
        GetScreenVersion useCase = (GetScreenVersion) screenVersionUseCase;
        useCase.setParams(cpuid, userId);
        // No unsubscribe comes first here.
        screenVersionUseCase.execute(new GetScreenVersionSubscriber(this));
    }

    /**
     * 更新屏幕版本
     */
    public void updateScreenVersion(String cpuid, String userId) {
        GetUpDataScreenVersion useCase = (GetUpDataScreenVersion) updateVersionUseCase;
        useCase.setParams(cpuid, userId);
        // The subscriber gets cpuid as well as the presenter.
        updateVersionUseCase.execute(new UpdataScreenVersionSubscriber(this, cpuid));
    }


    /**
     * 清理屏幕
     */
    public void cleanScreen(String cpuid, String userId) {
        GetScreenClean useCase = (GetScreenClean) cleanUseCase;
        useCase.setParams(cpuid, userId);
        // The subscriber sends the free storage from the result to the view.
        cleanUseCase.execute(new CleanScreenSubscriber(this));
    }

    /**
     * 关机
     */
    public void shutDownScreen(String cpuid, String userId) {
        GetScreenShoutDown useCase = (GetScreenShoutDown) shutDownUseCase;
        useCase.setParams(cpuid, userId);
        // Starts without dropping an earlier subscription.
        shutDownUseCase.execute(new ShoutDownScreenSubscriber(this));
    }


    /**
     * 重启
     */
    public void restartScreen(String cpuid, String userId) {
        GetScreenRestart useCase = (GetScreenRestart) restartUseCase;
        useCase.setParams(cpuid, userId);
        // The subscriber stores cpuid as screenId.
        restartUseCase.execute(new RestartScreenSubscriber(this, cpuid));
    }


    /**
     * 删除屏幕
     */
    public void deleteScreen(String cpuid, String userId) {
        GetScreenDelete useCase = (GetScreenDelete) deleteUseCase;
        useCase.setParams(cpuid, userId);
        // Starts without dropping an earlier subscription.
        deleteUseCase.execute(new DeleteScreenSubscriber(this));
    }

    /**
     * 清理屏幕
     */
    static class CleanScreenSubscriber extends  DefaultSubscriber<DataCleanScreen> {
        /**
         * Set once in the constructor; the view is reached through it on every callback.
         */
        final ScreenSettingPresenter presenter;

        CleanScreenSubscriber(ScreenSettingPresenter screenSettingPresenter) {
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
            // A null result shows nothing, and only onError reports failure.
            if (data != null) {
                // Sends the freed storage value and the error code to showScreenPasswordResult.
                presenter.view.showScreenPasswordResult(data.getFreeStorage(), data.errorCode);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // getMessage may return null, and the view gets that null as well.
            presenter.view.showScreenAddress(throwable.getMessage());
        }
    }

    /**
     * 删除屏幕
     */
    static class DeleteScreenSubscriber extends DefaultSubscriber<Common> {
        final ScreenSettingPresenter presenter;

        DeleteScreenSubscriber(ScreenSettingPresenter screenSettingPresenter) {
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
            // A null result shows nothing.
            if (data != null) {
                // The only thing sent is the error code, through showScreenMode.
                presenter.view.showScreenMode(data.errorCode);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // Failures go to showScreenAddress with the exception message.
            presenter.view.showScreenAddress(throwable.getMessage());
        }
    }

    /**
     * 获取屏幕基本消息
     */
    static class GetScreenMsgSubscriber extends DefaultSubscriber<DataScreenMsg> {
        final ScreenSettingPresenter presenter;

        GetScreenMsgSubscriber(ScreenSettingPresenter screenSettingPresenter) {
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
            // A null result is skipped, so the mapper never gets null.
            if (data != null) {
                // The mapper builds the ScreenMsgModel, and the raw result's errorCode goes
                // alongside it.
                presenter.view.showScreenMsg(this.presenter.dataMapper.mapMsg(data), data.errorCode);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            Log.e("ScreenSettingPresenter", "===onerror==" + throwable.getMessage());
            // Only this handler checks for a missing view before calling it.
            if (presenter.view != null) {
                // The cast gives null the static type ScreenMsgModel, and the fixed code 3003 goes
                // to the view in place of a server error code.
                presenter.view.showScreenMsg((ScreenMsgModel) null, 3003);
            }
        }
    }

    /**
     * 获取屏幕版本
     */
    static class GetScreenVersionSubscriber extends DefaultSubscriber<DataScreenVersion> {
        final ScreenSettingPresenter presenter;

        GetScreenVersionSubscriber(ScreenSettingPresenter screenSettingPresenter) {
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
                // Sends the version string and error code to showScreenNameResult.
                presenter.view.showScreenNameResult(data.getVersion(), data.errorCode);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // Failures go to showScreenAddress.
            presenter.view.showScreenAddress(throwable.getMessage());
        }
    }

    /**
     * 重启
     */
    static class RestartScreenSubscriber  extends DefaultSubscriber<Common> {

        final ScreenSettingPresenter presenter;
        /**
         * Set from cpuid in the constructor.
         */
        private String screenId;

        public RestartScreenSubscriber(ScreenSettingPresenter screenSettingPresenter, String cpuid) {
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
                // Only the error code goes to showScreenTimer.
                presenter.view.showScreenTimer(data.errorCode);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // Failures go to showScreenPassword, not showScreenAddress.
            presenter.view.showScreenPassword(throwable.getMessage());
        }
    }

    /**
     * 设置屏幕名称
     */
    static class SetScreenNameSubscriber extends DefaultSubscriber<Common> {
        final ScreenSettingPresenter presenter;

        SetScreenNameSubscriber(ScreenSettingPresenter screenSettingPresenter) {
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
                // The name result sends only its error code, through showScreenType.
                presenter.view.showScreenType(data.errorCode);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // Failures go to showScreenAddress with the exception message.
            presenter.view.showScreenAddress(throwable.getMessage());
        }
    }

    /**
     * 旋转方向
     */
    static class SetScreenRetSubscriber extends DefaultSubscriber<Common> {
        final ScreenSettingPresenter presenter;

        SetScreenRetSubscriber(ScreenSettingPresenter screenSettingPresenter) {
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
                // Only the error code goes to showScreenRotate.
                presenter.view.showScreenRotate(data.errorCode);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // Failures go to showScreenAddress.
            presenter.view.showScreenAddress(throwable.getMessage());
        }
    }

    /**
     * 修改屏幕状态
     */
    static class SetScreenStateSubscriber extends DefaultSubscriber<DataScreenState> {
        final ScreenSettingPresenter presenter;

        SetScreenStateSubscriber(ScreenSettingPresenter screenSettingPresenter) {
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
                // Sends the state from the result and the error code to showScreenSize.
                presenter.view.showScreenSize(data.getState(), data.errorCode);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // The failure is logged before it goes to showScreenRemark.
            Log.e("ScreenSettingPresenter", "====onError==" + throwable.getMessage());
            presenter.view.showScreenRemark(throwable.getMessage());
        }
    }

    /**
     * 设置工作时间
     */
    static class SetScreenWorkTimeSubscriber extends DefaultSubscriber<Common> {
        final ScreenSettingPresenter presenter;
        /**
         * beginTime, endTime and timeWork are kept from the request so the view gets them back
         * with the result; the server's reply does not carry them.
         */
        private final String beginTime;
        private final String endTime;
        private int timeWork;

        public SetScreenWorkTimeSubscriber(ScreenSettingPresenter screenSettingPresenter, String beginTime, String endTime, int timeWork) {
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
            // This log runs before the null check, so it appears even when the result is null.
            Log.e("ScreenSettingPresenter", "====worktime=onNext===");
            if (data != null) {
                // For example, a request with beginTime "08:00", endTime "18:00" and timeWork 1
                // calls showScreenDetail(errorCode, "08:00", "18:00", 1).
                presenter.view.showScreenDetail(data.errorCode, beginTime, endTime, timeWork);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            Log.e("ScreenSettingPresenter", "====worktime=onError===" + throwable.getMessage());
            // The failure is logged, then goes to showScreenOwner.
            presenter.view.showScreenOwner(throwable.getMessage());
        }
    }

    /**
     * 关机
     */
    static class ShoutDownScreenSubscriber extends DefaultSubscriber<Common> {
        final ScreenSettingPresenter presenter;

        ShoutDownScreenSubscriber(ScreenSettingPresenter screenSettingPresenter) {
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
                // Only the error code goes to showScreenVolume.
                presenter.view.showScreenVolume(data.errorCode);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // Failures go to showScreenAddress.
            presenter.view.showScreenAddress(throwable.getMessage());
        }
    }

    /**
     * 更新屏幕版本
     */
    static class UpdataScreenVersionSubscriber extends DefaultSubscriber<Common> {
        final ScreenSettingPresenter presenter;
        /**
         * Set from cpuid in the constructor.
         */
        private String screenId;

        public UpdataScreenVersionSubscriber(ScreenSettingPresenter screenSettingPresenter, String cpuid) {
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
                // Only the error code goes to showScreenBrightness.
                presenter.view.showScreenBrightness(data.errorCode);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // Failures go to showScreenName.
            presenter.view.showScreenName(throwable.getMessage());
        }
    }
}
