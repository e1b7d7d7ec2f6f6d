/*
 * Picture-list dialog contract. Items are selected or added either by mode or from a result string
 * with a bitmap, and removed by position. It exposes the current image paths, shows loading state,
 * and dismisses with or without content.
 */
package com.talrarex.adver.presentation.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.talrarex.adver.presentation.model.model.JsImgToJsModel;

import java.util.List;

public interface PicListDialogView {
    void setImage(JsImgToJsModel model);
    void selItem(int mode, String selPath, String createTime, String animType, float stopTime);
    void selItem(String result, Bitmap bitmap, int scale);
    void addItem(String result, Bitmap bitmap);
    void addItem(int mode);
    void delItem(int pos);
    void dismissFragment();
    void dismissFragmentNoContent();
    List<String> getImageList();
    void showLoading();
    void hideLoading();
    Context context();
}
