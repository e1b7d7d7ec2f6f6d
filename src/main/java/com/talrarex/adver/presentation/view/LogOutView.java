/*
 * Logout-screen callbacks: a user-icon result with its position, or an error.
 */
package com.talrarex.adver.presentation.view;

/**
 * 退出登录视图所需方法的接口
 */

public interface LogOutView {
    void getUserIconEnd(String msg,int position);

    void errerResult(String message);

}
