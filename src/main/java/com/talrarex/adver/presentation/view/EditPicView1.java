/*
 * Image-editing screen contract. It takes source, result and crop paths, and rotates, crops or
 * cancels. It reports the rotation, horizontal and vertical mirroring and whether the original
 * image is kept, supplies scaled crop bitmaps, and shows loading state with a Context.
 */
package com.talrarex.adver.presentation.view;

import android.content.Context;
import android.graphics.Bitmap;

public interface EditPicView1 {
    void getBitmap(String path, String result);
    void showToast();
    Bitmap getBitmap_ii(String path, String pathResult);
    Bitmap getScaledCropBitmap();
    void setPathResult(String result,String pathResult);
    void setPath(String path);
    void setOriginal(String path,String cropInfo);
    void setCrop(String cropInfo,String msg);
    void cancel();
    void rotateImage(String path, String cropPath);
    void doImageOk();

    boolean isOriginal();
    int getRotate();
    boolean getMirrorH();
    boolean getMirrorV();

    void showLoading();
    void hideLoading();
    Context context();
}
