package com.talrarex.adver.presentation.view;

import android.content.Intent;

/**
 * View of the older program editor page (WebActivity), driven by WebPresenter.
 */
public interface WebEditView extends LoadDataView {
    void loadUrl(String url);

    void closeScreen();

    void showEditButton();

    void hideEditButton();

    void showPreviewButton();

    void hidePreviewButton();

    void enableButtons();

    void hideWebClickLayout();

    void showWebClickLayout();

    /**
     * Offers to add a screen; its positive button goes on to the QR scan.
     */
    void showModifyDialog();

    void setTitleText(String title);

    void animateWebBar(boolean isShow, long delay);

    void startQrCapture();

    /**
     * Asks whether to leave without saving; its positive button closes the screen.
     */
    void showExitDialog();

    void invokeEditCallback(String program);

    void invokePictureCallback(String jsonArray);

    void startScreenForResult(Intent intent);

    void startPreview();

    void stopPreview();

    void setOrientation(int orientation);

    void saveProgram();

    void saveProgramWithArgs(String operationType, String requestCode);
}
