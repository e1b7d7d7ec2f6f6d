package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.BasicDataModel;

/**
 * 功能：重置密码页面视图
 */
public interface ResetPasswordView extends LoadDataView{
    /**
     * 显示重置密码表单
     */
    void showResetForm();

    /**
     * 获取验证码
     * @param code 错误码
     */
    void showResetCode(int code);

    /**
     * 密码重置结果
     * @param registerModel 基本数据模型
     */
    void onResetResult(BasicDataModel registerModel);

    /**
     * 显示密码重置错误信息
     * @param resultStr 错误信息描述
     */
    void showResetError(String resultStr);

    /**
     * 开始验证码读秒计时
     */
    void startCountdown();

    /**
     * 结束验证码读秒计时
     */
    void stopCountdown();

    /**
     * 清除重置密码表单
     */
    void clearResetForm();
}
