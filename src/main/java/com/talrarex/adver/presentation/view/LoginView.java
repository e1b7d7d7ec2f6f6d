package com.talrarex.adver.presentation.view;

/**
 * 功能：登陆页面视图
 */
public interface LoginView extends LoadDataView {

    /**
     * 显示登陆表单
     */
    void showLoginForm();

    /**
     * 登陆验证完成
     * @param success 登陆验证成功标识
     * @param code 登陆验证错误码
     */
    void onLoginResult(boolean success, int code);

    /**
     * 注册验证完成
     * @param success 注册验证成功标识
     * @param code 注册验证错误码
     */
    void onRegisterResult(boolean success, int code);

}
