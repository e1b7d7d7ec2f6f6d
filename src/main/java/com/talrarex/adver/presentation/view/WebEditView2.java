/*
 * View contract for a web-based program editor on LoadDataView. It loads URLs, goes back and
 * refreshes, and toggles the toolbar, the edit, preview, pay and publish buttons, and several
 * loading indicators. It opens the text and picture editors and accepts their path results, and
 * navigates to scanning, screen selection and naming. It releases new or modified programs, shows
 * the release result or failure, and returns a Bitmap capture of the web content through
 * getWebShot.
 */
package com.talrarex.adver.presentation.view;

import android.content.Intent;
import android.graphics.Bitmap;

import com.talrarex.adver.presentation.model.model.JsImageFromJsModel2;
import com.talrarex.adver.presentation.model.model.JsTextModel;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;

public interface WebEditView2  extends LoadDataView {
    void setLocalImg(String picPathStr);
    void setEPREnable();
    void loadUrl(String url);
    void back();
    void back2();
    void refresh();
    /**
     * releaseModifyProgram and navToName take the same cmd and handName pair.
     */
    void releaseModifyProgram(String cmd, String handName);
    void releaseNewProgram();
    void navToScan();
    /**
     * Takes the visibility flag together with a duration for the change.
     */
    void hideOrShowToolbar(boolean flag,long durationTime);
    void setOrientation(int or);
    void hideEditStyle();
    void hideSendLoading();
    void showSendLoading();

    void hideGetScreenListLoading();
    void showGetScreenListLoading();
    /**
     * Screen IDs and screen names arrive as single strings, together with a group name.
     */
    void  navToSelectScreen(String screenIDS,String screenNames,String groupName);
    void  navToNameFromAddProgramList(String programTemplateId, String programTemplateName);
    void  navToScreenName(Intent intent);
    void  toEditText(JsTextModel model, boolean fromTv);
    void  toEditPicture(JsImageFromJsModel2 beanTemp);
    void  setEditText(String picPathStr);
    void  setEditPicture(String picPathStr);
    void navToName(String cmd, String handName);
    void getNewGroupId(String groupId);
    void setWebFrameLayoutState(boolean flag);
    void showMsg(String effect);
    void showSaveProgramLoading(String msg);
    void  showEditBtn();
    void  hideEditBtn();
    void  showPreviewBtn();
    void  hidePreviewBtn();
    void  hidePayBtn();
    void  showPayBtn();
    void  showPublicBtn();
    void hidePublicBtn();
    void  toPayModel(StoreTemplateModel modelTempIn);
    void  showLoadingRelease();
    void  showLoadingImg();
    void  hideLoadingImg();
    void  hideLoadingRelease();
    void  showButtonText(String text);

    void  preview();
    void  stopPreview();
    void  finishEdit();

    void  clearWebView();

    void  showReleaseResult(String sendMsg,String sendTittle);
    void  showReleaseFaild();
    void  hideWebView();
    void  showWebView();
    void  showWebClickRL();
    void  hideWebClickRL();
    Bitmap getWebShot();

    void addScreenNow();
}
