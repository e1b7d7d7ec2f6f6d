/*
 * Screen-detail view contract with one show method per setting: name, size, rotation, password,
 * type, volume, brightness, owner, timer, address, remark and mode. Name and password also have
 * separate result methods that carry a position, next to the overall detail, form and message
 * methods.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.ScreenMsgModel;

/**
 * 功能：屏幕详情页面视图
 */
public interface ScreenSettingView {
    void showScreenDetail(int position,String err,String msg,int screenCount);

    void showSettingForm();

    void showScreenMsg(ScreenMsgModel model, int position);

    void showScreenName(String result);

    void showScreenNameResult(String result, int position);

    void showScreenSize(int with, int height);

    void showScreenRotate(int rotate);

    void showScreenPassword(String result);

    void showScreenPasswordResult(String result, int position);

    void showScreenType(int true_name);

    void showScreenVolume(int screenBrightness);

    void showScreenBrightness(int progress);

    void showScreenOwner(String result);

    void showScreenTimer(int progress);

    void showScreenAddress(String result);

    void showScreenRemark(String result);

    void showScreenMode(int position);

}
