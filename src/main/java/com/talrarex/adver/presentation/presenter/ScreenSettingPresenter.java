package com.talrarex.adver.presentation.presenter;

import android.util.Log;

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
import com.talrarex.adver.presentation.view.ScreenSettingView;

/**
 * @ClassName ScreenSettingPresenter
 * @Description 屏幕设置管理层
 */

public class ScreenSettingPresenter {
    /**
     * Each use case is held as the base type and cast to its concrete class in the one method that
     * uses it. The injected instance must be that class, or the cast throws ClassCastException.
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
     * Package-visible so the subscribers can map results through the presenter.
     */
    final ScreenModelDataMapper dataMapper;
    /**
     * Null until attachView and again after detachView. Subscribers reach the view through this
     * field.
     */
    ScreenSettingView view;

    /**
     * Eleven parameters share the type UseCase, so swapping two compiles silently. The factory
     * passes them in exactly this order.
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
        this.view = view;
    }

    /**
     * 旋转方向
     */
    public void setScreenRet(String cpuid, int ret, String userId) {
        // Params are stored on the shared use case instance and stay there until the next call
        // overwrites them.
        GetSetScreenRet useCase = (GetSetScreenRet) setRetUseCase;
        useCase.setParams(cpuid, ret, userId);
        setRetUseCase.execute(new ScreenSettingPresenter$SetScreenRetSubscriber(this));
    }

    /**
     * 获取屏幕基本消息
     */
    public void getScreenMsg(String cpuid, String userId) {
        GetScreenMsg useCase = (GetScreenMsg) screenMsgUseCase;
        useCase.setParams(cpuid, userId);
        // The previous subscription is released before a new one is made, so repeated calls do not
        // leave several subscribers reporting to the view.
        screenMsgUseCase.unsubscribe();
        screenMsgUseCase.execute(new ScreenSettingPresenter$GetScreenMsgSubscriber(this));
    }

    /**
     * 修改屏幕状态
     */
    public void setScreenState(String cpuId, String userId, int state) {
        GetSetScreenState useCase = (GetSetScreenState) setStateUseCase;
        useCase.setParams(cpuId, userId, state);
        setStateUseCase.unsubscribe();
        setStateUseCase.execute(new ScreenSettingPresenter$SetScreenStateSubscriber(this));
    }

    /**
     * 修改屏幕名称
     */
    public void setScreenName(String cpuid, String userId, String remark) {
        GetSetScreenName useCase = (GetSetScreenName) setNameUseCase;
        // The use case takes remark before userId, which is the reverse of this method's
        // parameter order.
        useCase.setParams(cpuid, remark, userId);
        setNameUseCase.execute(new ScreenSettingPresenter$SetScreenNameSubscriber(this));
    }

    /**
     * 设置工作时间
     */
    public void setScreenWorkTime(String cpuid, String beginTime, String endTime, int timeWork, String userId) {
        Log.e("ScreenSettingPresenter", "====setScreenWorkTime==" + timeWork);
        GetSetScreenWorkTime useCase = (GetSetScreenWorkTime) setWorkTimeUseCase;
        // All five values are passed through unchanged.
        useCase.setParams(cpuid, beginTime, endTime, timeWork, userId);
        setWorkTimeUseCase.unsubscribe();
        // The subscriber keeps beginTime, endTime and timeWork, and hands them back to
        // the view with the result.
        setWorkTimeUseCase.execute(new ScreenSettingPresenter$SetScreenWorkTimeSubscriber(this, beginTime, endTime, timeWork));
    }


    /**
     * Releases all eleven use cases, then clears the view. Results only reach a view again after
     * attachView is called.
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
        screenVersionUseCase.execute(new ScreenSettingPresenter$GetScreenVersionSubscriber(this));
    }

    /**
     * 更新屏幕版本
     */
    public void updateScreenVersion(String cpuid, String userId) {
        GetUpDataScreenVersion useCase = (GetUpDataScreenVersion) updateVersionUseCase;
        useCase.setParams(cpuid, userId);
        // cpuid goes to the subscriber so it is available when the result arrives.
        updateVersionUseCase.execute(new ScreenSettingPresenter$UpdataScreenVersionSubscriber(this, cpuid));
    }


    /**
     * 清理屏幕
     */
    public void cleanScreen(String cpuid, String userId) {
        GetScreenClean useCase = (GetScreenClean) cleanUseCase;
        useCase.setParams(cpuid, userId);
        cleanUseCase.execute(new ScreenSettingPresenter$CleanScreenSubscriber(this));
    }

    /**
     * 关机
     */
    public void shutDownScreen(String cpuid, String userId) {
        GetScreenShoutDown useCase = (GetScreenShoutDown) shutDownUseCase;
        useCase.setParams(cpuid, userId);
        shutDownUseCase.execute(new ScreenSettingPresenter$ShoutDownScreenSubscriber(this));
    }


    /**
     * 重启
     */
    public void restartScreen(String cpuid, String userId) {
        GetScreenRestart useCase = (GetScreenRestart) restartUseCase;
        useCase.setParams(cpuid, userId);
        // cpuid goes to the subscriber so it is available when the result arrives.
        restartUseCase.execute(new ScreenSettingPresenter$RestartScreenSubscriber(this, cpuid));
    }


    /**
     * 删除屏幕
     */
    public void deleteScreen(String cpuid, String userId) {
        GetScreenDelete useCase = (GetScreenDelete) deleteUseCase;
        useCase.setParams(cpuid, userId);
        deleteUseCase.execute(new ScreenSettingPresenter$DeleteScreenSubscriber(this));
    }
}
