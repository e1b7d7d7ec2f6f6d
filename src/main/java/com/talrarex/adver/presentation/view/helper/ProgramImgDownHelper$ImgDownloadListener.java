package com.talrarex.adver.presentation.view.helper;

import android.content.Context;

import com.talrarex.adver.domain.interactor.UseCase;

/**
 * Callbacks from the helper. context, getDownloadImg and getEditTemplateHelper supply what retries
 * and masking need.
 */
public interface ProgramImgDownHelper$ImgDownloadListener {
    void addImgItem(String path, String index);

    Context context();

    void coverFail();

    void editingFail();

    UseCase getDownloadImg();

    EditTemplateHelper getEditTemplateHelper();

    void releaseFail();

    void setLocalImgs(String path);

    void toContinueRelease();

    void toEditPic();
}
