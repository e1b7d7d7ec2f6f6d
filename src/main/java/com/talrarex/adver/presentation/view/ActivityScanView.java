/*
 * Scan-screen callbacks: load end with a flag and position, error messages, and a Context.
 */
package com.talrarex.adver.presentation.view;

import android.content.Context;

/**
 * 功能：初始化扫码Acctivity展示层接口
 */
public interface ActivityScanView {

    void loadEnd(boolean textFlag, int position);

    void resultError(String message);

    /**
     * 获取context对象
     * @return context
     */
    Context context();
}
