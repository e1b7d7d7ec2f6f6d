/*
 * View contract for a video list dialog: a loading indicator, a Context, adding, deleting and
 * selecting items by position or by path and bitmap, setting a video model, and two ways to
 * dismiss.
 */
package com.talrarex.adver.presentation.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.talrarex.adver.presentation.model.model.JsVedioFromJsModel2;

import java.util.List;

/**
 * 视频列表对话框的 View
 */
public interface VedioListDialogView {

    /**
     * 显示加载的进度条
     */
    void showLoading();

    /**
     * 影藏加载的进度条
     */
    void hideLoading();

    Context context();

    void addItem(int position);

    void addItem(String path, Bitmap muLti);

    List<String> getImageList();

    void delItem(int position);
    void setVideo(JsVedioFromJsModel2 js_object);
    void dismissFragmentNoContent();
    void dismissFragment();
    void selItem(int position, String crop_path, String crop_or_original, String whee);
    void selItem(String path, Bitmap muLti, int zhaoji1);
}
