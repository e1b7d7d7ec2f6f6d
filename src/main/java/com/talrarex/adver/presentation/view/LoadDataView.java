package com.talrarex.adver.presentation.view;

import android.content.Context;

/**
 * Base contract extended by most views in this package. Each implementer supplies its own
 * context().
 */
public interface LoadDataView {
    /**
     * 功能：显示等待进度条
     */
    void showLoading();

    /**
     * 功能：隐藏等待进度条
     */
    void hideLoading();

    /**
     * 功能：显示出错信息
     * @param message 显示内容为message
     */
    void showError(String message);

    /**
     * 获取context接口，接口根据Activity、Service上下文环境分别实现context()方法获取相应的上下文环境
     * @return context对象
     */
    Context context();

    /**
     * 展示重试按钮
     */
    void showRetry();

    /**
     * 隐藏重试按钮
     */
    void hideRetry();
}
