/*
 * Drives a web-based program editor and the release of the edited program to screens. It loads a
 * store template or an existing program as local HTML, switches the view between preview and edit,
 * and passes text and image edits between the page and native screens. A release gathers three
 * parts, the adarea JSON, the image list and a page screenshot, tracked by endHtml, endUploadImg
 * and endCutPic. isReleaseEnd starts the uploads, each upload subscriber reports to
 * commitDataSuccess or commitDataFail, and once all succeed the program is sent to every selected
 * screen, with recordSendResult collecting the outcomes. On API 23+ the screenshot is taken after
 * the text and images are uploaded; below that, before.
 */
package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.talrarex.adver.data.net.AdverClient;
import com.talrarex.adver.domain.interactor.GetCheckProgram;
import com.talrarex.adver.domain.interactor.GetScreenList;
import com.talrarex.adver.domain.interactor.GetSendProgram;
import com.talrarex.adver.domain.interactor.GetUploadAdarea;
import com.talrarex.adver.domain.interactor.GetUploadImg;
import com.talrarex.adver.domain.interactor.GetUploadProgramImg;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.model.model.GroupIdModel;
import com.talrarex.adver.presentation.model.model.JsAdareaFromJsModel;
import com.talrarex.adver.presentation.model.model.JsImageFromJsModel2;
import com.talrarex.adver.presentation.model.model.JsImgToJsModel;
import com.talrarex.adver.presentation.model.model.JsImgToJsModelBean;
import com.talrarex.adver.presentation.model.model.JsLocalImagesModel;
import com.talrarex.adver.presentation.model.model.JsSetLocalImagesModel;
import com.talrarex.adver.presentation.model.model.JsTextModel;
import com.talrarex.adver.presentation.model.model.JsUploadImgDataBean;
import com.talrarex.adver.presentation.model.model.JsUploadImgFromJsModel;
import com.talrarex.adver.presentation.model.model.ProgramDirDataModel;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListSelectModel;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.WebEditView2;
import com.talrarex.adver.presentation.view.activity.SendStatusActivity;
import com.talrarex.adver.presentation.view.helper.EditTemplateHelper;
import com.talrarex.adver.presentation.view.helper.ProgramImgDownHelper;
import com.talrarex.showmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * setProgramImgDownHelperListener registers the presenter as the ProgramImgDownHelper listener;
 * the overridden methods are that listener's callbacks.
 */
public class WebPresenter2 implements ProgramImgDownHelper.ImgDownloadListener {

    private static final String TAG = "WebPresenter2";
    /**
     * Holds EDIT_MODE or PREVIEW_MODE once the page has loaded. It starts at 0, which matches
     * neither, so showEditStyle does nothing before a mode is chosen.
     */
    private int curMode;
    private final int EDIT_MODE = 1;
    private final int PREVIEW_MODE = 2;

    /**
     * Package-visible because WebPresenter2$3$1$1 uploads the screenshot with it on API 23+.
     */
    final UseCase uploadProgramImgUseCase;
    private ProgramListBeanModel program;
    /**
     * For a program opened from the list, this value is appended to URL_EDIT_PROGRAM. It is also
     * passed to the page, the adarea upload and the modify naming screen.
     */
    private String programName = "";
    /**
     * Holds the program's teid when opened from the list, or the screenCount argument when opened
     * from a template; both go to the naming screens.
     */
    private String teid;
    private ScreenListSelectModel screenListSelectModel;
    /**
     * Chooses between editing an existing program (true) and a store template (false) for page
     * addresses, release calls and navigation.
     */
    private boolean mIsFromProgramList = false;
    /**
     * Set by sendProgram and cleared by releaseClick; releaseFromAddScreen does nothing while it
     * is set.
     */
    private boolean isRelease = false;
    private String newProgramName;
    private String sourcePath = "";

    /**
     * Per-screen send outcomes. Created by the first passing commitDataSuccess and cleared before
     * each send round.
     */
    private List<ScreenListBeanModel> failList;
    private List<ScreenListBeanModel> successList;

    private JsLocalImagesModel jsLocalImages;
    private JsImageFromJsModel2 jsImageFromJsModel;

    /**
     * Written on an io thread by WebPresenter2$2 and read on the main thread by isReleaseEnd.
     */
    JsAdareaFromJsModel jsAdareaFromJsModel;

    /**
     * Written on an io thread by WebPresenter2$5, with URLs already turned into existing local
     * paths or empty strings.
     */
    JsUploadImgFromJsModel jsUploadImgFromJsModel;

    String userId;
    String groupId;
    String programId;
    Bitmap webShot;

    /**
     * Release part flags, set by WebPresenter2$1, WebPresenter2$3$1$1 and WebPresenter2$4.
     * sendProgram resets them, and so does isReleaseEnd once it starts the uploads.
     */
    boolean endHtml = false;
    boolean endCutPic = false;
    boolean endUploadImg = false;

    private boolean isEditImg = false;

    boolean isDownHtmlOK;

    private boolean isLoadFinish = false;
    /**
     * Lets only the first downloadImg call of a page load start downloading; downloadHtml sets it
     * back.
     */
    private boolean isFirstDownloadImg = true;

    WebEditView2 webEditView;

    private final UseCase downLoadHtmlUseCase;
    private final UseCase downloadImgUseCase;
    private final UseCase uploadImgUseCase;
    private final UseCase uploadADUseCase;
    private final UseCase sendProgramUseCase;
    private final UseCase getScreenListUseCase;
    private final UseCase getCheckProgramUseCase;
    /**
     * Created by the first sendProgram; startCutPic and getCutPic do nothing while it is null.
     */
    Handler handler;
    private boolean isHidden = false;
    private boolean isFirstResume = true;
    /**
     * Set by releaseFromAddScreen so navToName skips the add-screen prompt; initData clears it.
     */
    private boolean hasAddedScreen;
    /**
     * Upload results for commitDataSuccess. imgSuccessNum is -1 between rounds, then starts at the
     * number of listed images and is counted down once per image success.
     */
    boolean adSuccess = false;
    boolean programImgSuccess = false;
    int imgSuccessNum = -1;
    EditTemplateHelper editTemplateHelper;
    ProgramImgDownHelper programImgDownHelper;

    /**
     * Page addresses: an existing program's name or a template's model id is appended.
     */
    private final String URL_EDIT_PROGRAM = "http://" + AdverClient.host + "/apm-web/m/mobile/editProgramAndroid?program_id=";
    private final String URL_HEAD = "http://" + AdverClient.host + "/apm-web/m/mobile/viewModelAndroid?model_id=";
    /**
     * Last page address loaded, reused by refreshAfterRelease.
     */
    private String url = "";

    /**
     * These flags tell retry what to repair once the HTML itself has downloaded.
     */
    private boolean isPageNotFound = false;
    private boolean isCoverFail = false;
    private boolean programModeIsHorV;//true:横屏，false:竖屏


    private StoreTemplateModel storeTemplateModel;
    private boolean doHideEditStyleMothEnd;
    private boolean isEdited = false;
    private Timer timer;
    private int loadM;
    /**
     * Subscribers of the current upload round, kept so commitDataFail can unsubscribe them;
     * initSubscriberList empties them when a round starts.
     */
    private ArrayList<WebPresenter2$UploadAdareaSubscriber> uploadAdareaSubscriberArrayList;
    ArrayList<WebPresenter2$UploadProgramImgSubscriber> uploadProgramImgSubscriberArrayList;
    private ArrayList<WebPresenter2$UploadImgSubscriber> uploadImgSubscriberArrayList;

    public WebPresenter2(UseCase downLoadHtmlUseCase,
                         UseCase downloadImgUseCase,
                         UseCase uploadImgUseCase,
                         UseCase uploadProgramImgUseCase,
                         UseCase uploadADUseCase,
                         UseCase sendProgramUseCase,
                         UseCase getScreenListUseCase,
                         UseCase getCheckProgramUseCase,
                         EditTemplateHelper editTemplateHelper,
                         ProgramImgDownHelper programImgDownHelper) {
        this.downLoadHtmlUseCase = downLoadHtmlUseCase;
        this.downloadImgUseCase = downloadImgUseCase;
        this.uploadImgUseCase = uploadImgUseCase;
        this.uploadProgramImgUseCase = uploadProgramImgUseCase;
        this.uploadADUseCase = uploadADUseCase;
        this.sendProgramUseCase = sendProgramUseCase;
        this.getScreenListUseCase = getScreenListUseCase;
        this.getCheckProgramUseCase = getCheckProgramUseCase;
        this.editTemplateHelper = editTemplateHelper;
        this.programImgDownHelper = programImgDownHelper;
    }

    public void setView(WebEditView2 edite) {
        webEditView = edite;
    }


    public void startCutPic() {
        if (handler != null) {
            // The flag is cleared before posting, so each hideEditStyleToSendProgram triggers one
            // screenshot and repeated calls do nothing.
            if (startSendProgram) {
                startSendProgram = false;
                handler.post(new WebPresenter2$6(this));
            }
        }

    }


    public void getWebShot() {
        // The bitmap stays in webShot until WebPresenter2$3$2 compresses and recycles it.
        webShot = webEditView.getWebShot();
    }

    public void getCutPic() {
        if (handler != null) {
            handler.post(new WebPresenter2$3(this));
        }
    }


    /**
     *判断节目是否更新成功
     */
    public void IsUpDataProgramSuccess(final ScreenListBeanModel bean,String userId, String newTeid, String programId) {
        ((GetCheckProgram) getCheckProgramUseCase).setParams(userId, newTeid, programId);
        // Used when sending to a screen errors; the check's outcome still reaches recordSendResult
        // for this bean.
        getCheckProgramUseCase.execute(new WebPresenter2$GetCheckProgramSubscriber(this, bean));
    }

    private boolean startSendProgram;


    public void finish() {
        webEditView.finishEdit();
    }

    public void backClick() {
        if (webEditView != null) {
            // A page with edits goes back through back(), an untouched page through back2().
            if (isEdited) {
                webEditView.back();
            } else {
                webEditView.back2();
            }
        }
    }

    public void initData() {
        this.hasAddedScreen = false;
    }

    public void destroy() {
        // Cancels every use case so no subscriber fires after the screen is gone.
        downLoadHtmlUseCase.unsubscribe();
        downloadImgUseCase.unsubscribe();
        uploadImgUseCase.unsubscribe();
        uploadProgramImgUseCase.unsubscribe();
        uploadADUseCase.unsubscribe();
        sendProgramUseCase.unsubscribe();
        getScreenListUseCase.unsubscribe();
        getCheckProgramUseCase.unsubscribe();
        programImgDownHelper.destroy();

        // The view is cleared last; the helper methods that check webEditView skip their work from
        // now on.
        webEditView = null;
        isEdited = false;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void getHTML(String jsonStr) {
        // The parse runs on an io thread because of subscribeOn, and WebPresenter2$1 runs on the
        // main thread because of observeOn. The emitted string is unused; WebPresenter2$2 reads
        // the JSON it captured.
        Observable.just(jsonStr)
                .map(new WebPresenter2$2(this, jsonStr))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new WebPresenter2$1(this));
    }


    public void retry() {
        // A download that never succeeded is repeated from the program or template address.
        // Otherwise a missing page is reloaded, or failed covers are fetched again. When no flag
        // is set, nothing happens.
        if (!isDownHtmlOK) {
            downloadHtml(mIsFromProgramList ? URL_EDIT_PROGRAM + programName
                    : URL_HEAD + storeTemplateModel.getModelId());
        } else if (isPageNotFound) {
            isPageNotFound = false;
            webEditView.refresh();
            showWebView();
            hideRetry();
        } else if (isCoverFail) {
            isCoverFail = false;
            programImgDownHelper.downloadFailCover();
            showWebView();
            showLoading();
            hideRetry();
        }
    }


    public void setEditText(JsTextModel jsTextModel) {
        try {
            // A failure in serializing or in the view call is only logged and leaves isEdited
            // unchanged.
            String jsonStr = new Gson().toJson(jsTextModel);
            webEditView.setEditText(jsonStr);
            isEdited = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEditPicture(JsImgToJsModel editPicture) {
        if (editPicture != null) {
            // The view is cleared once, and then each non-null image bean is sent to the page as
            // JSON.
            webEditView.clearWebView();
            for (JsImgToJsModelBean jsImgToJsModelBean : editPicture.jsImgToJsModelBeanList) {
                if (jsImgToJsModelBean != null) {
                    String jsonStr = new Gson().toJson(jsImgToJsModelBean);
                    webEditView.setEditPicture(jsonStr);
                    isEdited = true;
                }
            }
        }

    }

    public void sendProgram(ScreenListSelectModel model, String programName) {
        // Starts a release round without a view doing nothing. It resets the three part flags and
        // stores the chosen screens and the new name, so reSendProgram can repeat the round.
        if (webEditView != null) {
            userId = PreferencesUtils.getString(context(), "userId","");
            screenListSelectModel = model;
            isRelease = true;
            endHtml = false;
            endCutPic = false;
            endUploadImg = false;
            newProgramName = programName;
            if (handler == null) {
                handler = new Handler();
            }

            // API 23+ asks the page for its data right away. Older versions first hide the edit
            // style so the screenshot can be taken, and the page data is requested after it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                touchSendProgramJs();   //发布节目
            } else {
                hideEditStyleToSendProgram();
            }
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void addScreen() {
    }

    public void reFreshGroupId() {
        if (webEditView != null) {
            String modelId = "";
            // Only a template has a model id; an existing program sends an empty one.
            if (!mIsFromProgramList && storeTemplateModel != null) {
                modelId = storeTemplateModel.getModelId();
            }

            GroupIdModel groupIdModel = new GroupIdModel();
            groupIdModel.setModelId(modelId);
            String temp = new Gson().toJson(groupIdModel);
            webEditView.getNewGroupId(temp);
        }
    }

    public void releaseClick() {
        isRelease = false;
        userId = PreferencesUtils.getString(context(), "userId", "");
        if (isLoadFinish) {
            // Image state 0 goes straight to the screen list. State 3 turns the release state on
            // and waits, and states 1 and 2 also re-download failed covers and images.
            // toContinueRelease resumes by requesting the screen list, and releaseFail ends the
            // attempt.
            int state = programImgDownHelper.getAllImgProcessOK();
            if (state == 0) {
                getScreenList(userId);
            } else if (state == 3) {
                programImgDownHelper.setReleaseState(true);
                showLoadingRelease();
            } else if (state == 1) {
                programImgDownHelper.setReleaseState(true);
                programImgDownHelper.downloadFailCoverAndImg();
                showLoadingRelease();
            } else if (state == 2) {
                programImgDownHelper.setReleaseState(true);
                programImgDownHelper.downloadFailCoverAndImg();
                showLoadingRelease();
            }
        }
    }

    public void getScreenList(String userId) {
        showGetScreenListLoading();
        ((GetScreenList) getScreenListUseCase).setParams(userId);
        // Cancels any earlier request before starting, so only one subscriber handles the list.
        getScreenListUseCase.unsubscribe();
        getScreenListUseCase.execute(new WebPresenter2$GetScreenListSubscriber(this));
    }

    @Override
    public void releaseFail() {
        hideImgLoading();
        hideLoadingRelease();
        showReleaseFail();
    }

    public void releaseFromAddScreen() {
        // Acts only after the page has loaded and outside a send round.
        if (isLoadFinish && !isRelease) {
            hasAddedScreen = true;
            navToName2();
        }
    }

    public void refreshAfterRelease() {
        if (url != null) {
            // The view is cleared before the last address is downloaded again, so the reloaded
            // page replaces the old one.
            webEditView.clearWebView();
            downloadHtml(url);
        } else {
            Log.i(TAG, "url 是 null");
        }
    }

    public void webViewLoadFinish() {
        // Runs once per page load, since isLoadFinish is set at the end and reset by downloadHtml.
        // The page starts in preview. A paid template (getPay() == 1) shows the pay button instead
        // of release, and a program from the list always shows release.
        if (!isLoadFinish && webEditView != null) {
            hideWebClickRL();
            webEditView.setEPREnable();
            previewMode();

            if (storeTemplateModel != null) {
                if (storeTemplateModel.getPay() == 1) {
                    webEditView.showPayBtn();
                    webEditView.hidePublicBtn();
                } else {
                    webEditView.hidePayBtn();
                    webEditView.showPublicBtn();
                }
            } else {
                webEditView.hidePayBtn();
                webEditView.showPublicBtn();
            }
            isLoadFinish = true;
        }
    }

    public void previewClick() {
        if (isLoadFinish) {
            previewMode();
        }
    }

    private void previewMode() {
        webEditView.preview();
        webEditView.showEditBtn();
        webEditView.hidePreviewBtn();
        curMode = PREVIEW_MODE;
        // Passes true in preview mode and false in edit mode.
        webEditView.setWebFrameLayoutState(true);
    }

    public void editClick() {
        if (isLoadFinish) {
            editMode();
        }
    }

    public void showEditStyle() {
        // Restores the edit layout after hideEditStyle, but only when the user was in edit mode.
        if (curMode == EDIT_MODE) {
            editMode();
        }
    }

    private void editMode() {
        webEditView.stopPreview();
        webEditView.showPreviewBtn();
        webEditView.hideEditBtn();
        curMode = EDIT_MODE;
        webEditView.setWebFrameLayoutState(false);
    }


    public void showLoading() {
        webEditView.showLoading();
    }

    public void hideLoading() {
        if (webEditView != null) {
            webEditView.hideLoading();
        }
    }

    public void webFrameClick() {
        // Before the load finishes, webClick toggles the toolbar; after it, only taps in preview
        // mode do.
        if (curMode == PREVIEW_MODE && isLoadFinish) {
            hideOrShowToolbar();
        }
    }

    public void webClick() {
        if (!isLoadFinish) {
            hideOrShowToolbar();
        }
    }

    private void hideOrShowToolbar() {
        // Passes the current state and then flips it, so the next call does the opposite.
        webEditView.hideOrShowToolbar(isHidden, 0);
        isHidden = !isHidden;
    }


    public void firstHideToolbar() {
        // Only the first call acts; 1000 is passed to the view as the delay, and the toolbar
        // counts as hidden afterwards.
        if (isFirstResume) {
            isFirstResume = false;
            webEditView.hideOrShowToolbar(false, 1000);
            isHidden = true;
        }
    }


    /**
     * 下载Html文件到本地
     */
    private void downloadHtml(String url) {
        // Clears the view for loading and hides every action button until webViewLoadFinish shows
        // the right ones.
        hideRetry();
        showLoading();
        showWebClickRL();
        webEditView.hidePreviewBtn();
        webEditView.hideEditBtn();
        webEditView.hidePublicBtn();
        webEditView.hidePayBtn();

        // Per-page state is reset so image downloads, load-finish handling and edit tracking start
        // over for the new page.
        isFirstDownloadImg = true;
        isLoadFinish = false;
        isDownHtmlOK = false;
        isEdited=false;

        // The result goes to WebPresenter2$DownHtmlSubscriber, which loads the file or offers
        // retry.
        editTemplateHelper.downloadHtml(context(), downLoadHtmlUseCase, new WebPresenter2$DownHtmlSubscriber(this), url);
    }


    public void notFound() {
        Log.e("retry", "==========showRetry=2==");
        // Sets the flag that makes retry reload the page instead of downloading it again.
        isPageNotFound = true;
        webEditView.hideWebView();
        webEditView.showRetry();
    }

    public void navToScan() {
        webEditView.navToScan();
    }


    public void loadUrlFinish() {
        Log.i(TAG, "loadUrlFinish");
        hideLoading();
    }

    public void downloadImg(String jsonStr) {
        Log.e(TAG, "downloadImg==================:"+jsonStr );
        // Later calls from the same page are ignored until downloadHtml resets the flag.
        if (isFirstDownloadImg) {
            isFirstDownloadImg = false;
            jsLocalImages = new Gson().fromJson(jsonStr, JsLocalImagesModel.class);
            programImgDownHelper.downloadImg(jsLocalImages, editTemplateHelper, downloadImgUseCase, context());
        }
    }

    public void editImg(String jsonStr) {
        // isEditImg allows only one image edit at a time, and only in edit mode after load.
        // toEditPic and editingFail clear it.
        if (isLoadFinish && curMode == EDIT_MODE && !isEditImg) {
            Log.i(TAG, jsonStr);
            isEditImg = true;
            showImgLoading();
            jsImageFromJsModel = new Gson().fromJson(jsonStr, JsImageFromJsModel2.class);
            // Image state 0 opens the editor now. State 2 marks the id as waiting to be edited,
            // and state 1 also re-downloads that image.
            int state = programImgDownHelper.getIdImgProcessOK(jsImageFromJsModel.getEd_id());
            Log.i(TAG, "state:" + state);
//          判断当前idImg是否处理好
            if (state == 0) {
                startEditPic();
                isEditImg = false;
            } else {
                if (state == 2) {
                    programImgDownHelper.setEditing(jsImageFromJsModel.getEd_id(), true);
                } else if (state == 1) {
//                    下载失败
                    programImgDownHelper.setEditing(jsImageFromJsModel.getEd_id(), true);
                    programImgDownHelper.downloadFailImg(jsImageFromJsModel.getEd_id());

                }
            }
        }

    }

    public void editText(String jsonStr) {
        // Only in edit mode; the orientation flag lets the text editor match the program.
        if (isLoadFinish && curMode == EDIT_MODE) {
            JsTextModel jsTextModel = new Gson().fromJson(jsonStr, JsTextModel.class);
            Log.i("text:", jsTextModel.toString());
            webEditView.toEditText(jsTextModel, programModeIsHorV);
        }
    }

    @Override
    public void toEditPic() {
        // Listener callback for an image that became ready while marked as editing; clearing
        // isEditImg lets the next edit start.
        startEditPic();
        isEditImg = false;
    }

    @Override
    public void editingFail() {
        // Clears the edit guard so the user can try again, and shows the failure message.
        isEditImg = false;
        hideImgLoading();
        showLoadImgFailMsg();
    }

    @Override
    public void toContinueRelease() {
        // Release was waiting for images; it continues with the screen list for the stored user.
        hideImgLoading();
        getScreenList(userId);
    }

    public void stopEditImg() {
        isEditImg = false;
        programImgDownHelper.stopEditImg();
    }

    public void stopRelease() {
        programImgDownHelper.setReleaseState(false);
    }

    public void toPayModel() {
        if (storeTemplateModel != null && webEditView != null) {
            webEditView.toPayModel(storeTemplateModel);
        }
    }

    public void reSendProgram() {
        // Repeats the last release with the same screens and program name.
        sendProgram(screenListSelectModel, newProgramName);
    }

    public void toSendStatusActivity(Context context, String action) {
        context.startActivity(SendStatusActivity.createIntentWithProgram(context, action, programId));
    }


    public void uploadImg(String jsonStr) {
        // Same thread split as getHTML: the parse runs on io, and WebPresenter2$4 runs on the main
        // thread.
        Observable.just(jsonStr)
                .map(new WebPresenter2$5(this, jsonStr))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new WebPresenter2$4(this));
    }

    public void setProgramImgDownHelperListener() {
        programImgDownHelper.setContext(context());
        programImgDownHelper.setListener(this);
    }

    @Override
    public UseCase getDownloadImg() {
        return downloadImgUseCase;
    }

    @Override
    public EditTemplateHelper getEditTemplateHelper() {
        return editTemplateHelper;
    }

    @Override
    public void setLocalImgs(String url) {
        // The last two underscore-separated parts of the file name become id and index. For
        // example, /x/pic_3_1.png gives the name pic_3_1, the id 3 and the index 1, and the page
        // gets the file URL.
        if (!url.isEmpty()) {
            Log.i("String:", "file://" + url);
            String[] arr = url.split("/");
            String fileName = arr[arr.length - 1].replace(".png", "");
            String[] arr2 = fileName.split("_");
            JsSetLocalImagesModel jsLocalImagesModel = new JsSetLocalImagesModel();
            jsLocalImagesModel.id = arr2[arr2.length - 2];
            jsLocalImagesModel.index = arr2[arr2.length - 1];
            jsLocalImagesModel.url = "file://" + url;
            String jsonStr = new Gson().toJson(jsLocalImagesModel);
            if (webEditView != null) {
                Log.e("retry", "==========setLocalImg===" + jsonStr);
                webEditView.setLocalImg(jsonStr);
            }
        }

    }

    @Override
    public void addImgItem(String url, String id) {
        if (jsImageFromJsModel != null) {
            JsImageFromJsModel2.UrlsBean urlsBean = new JsImageFromJsModel2.UrlsBean();
            urlsBean.setUrl(url);
            urlsBean.setIndex(id);
            // The id is used as a list position, so id 2 inserts before the element currently at
            // index 2.
            jsImageFromJsModel.getUrls().add(Integer.parseInt(id), urlsBean);
        }
    }

    @Override
    public void coverFail() {
        // Flags retry to fetch covers again, and shows the retry view in place of the page.
        isCoverFail = true;
        hideWebView();
        hideImgLoading();
        hideLoading();
        Log.e("retry", "==========showRetry=11==");
        showRetry();
    }

    public void initializeFromProgram(String programName, String teid, ProgramListBeanModel program) {
        mIsFromProgramList = true;
        // getRet() == 1 selects orientation 1 and clears programModeIsHorV; any other value
        // selects orientation 0 and sets it.
        if (program.getRet() == 1) {
            programModeIsHorV = false;
            webEditView.setOrientation(1);
        } else {
            webEditView.setOrientation(0);
            programModeIsHorV = true;
        }
        webEditView.showButtonText(context().getString(R.string.program_update_for_screen));
        this.programName = programName;
        this.teid = teid;
        this.program = program;
        url = URL_EDIT_PROGRAM + programName;
        downloadHtml(url);
    }

    public void initializeFromModel(StoreTemplateModel model, String sourcePath, String screenCount) {
        this.sourcePath = sourcePath;
        // The screen count is kept in teid and later passed to the naming screens.
        this.teid = screenCount;
        mIsFromProgramList = false;
        if(model.getRet()==1){
            programModeIsHorV=false;
            webEditView.setOrientation(1);
        }else {
            webEditView.setOrientation(0);
            programModeIsHorV=true;

        }
        webEditView.showButtonText(context().getString(R.string.release));
        storeTemplateModel = model;
        url = URL_HEAD + model.getModelId();
        downloadHtml(url);
    }

    /**
     * 选择屏幕名称
     */
    public void setScreenName(Intent intent) {
        webEditView.navToScreenName(intent);
    }


    void touchSendProgramJs() {
        // Asks the page for the program data: an existing program by name and teid, a template as
        // a new program.
        showSaveLoading(webEditView.context().getString(R.string.save_program_text_and_imag));
        if (mIsFromProgramList) {
            webEditView.releaseModifyProgram(programName, teid);
        } else {
            webEditView.releaseNewProgram();
        }
    }

    private void showWebView() {
        if (webEditView != null) {
            webEditView.showWebView();
        }
    }

    void hideGetScreenListLoading() {
        if (webEditView != null) {
            webEditView.hideGetScreenListLoading();
        }
    }

    private void showGetScreenListLoading() {
        if (webEditView != null) {
            webEditView.showGetScreenListLoading();
        }
    }

    private void startEditPic() {
        // Builds the editor's list from images whose local file exists, skipping empty URLs. The
        // first one found is added as is; each later one goes to its index when that index is
        // within the list, otherwise to the end. For example, with 2 kept images, index 1 is
        // inserted at position 1 and index 5 is appended. An index that does not parse is logged
        // and that image is dropped.
        if (jsImageFromJsModel != null) {
            List<JsImageFromJsModel2.UrlsBean> arrayList = new ArrayList<>();
            for (JsImageFromJsModel2.UrlsBean bean : jsImageFromJsModel.getUrls()) {
                if (bean != null && !bean.getUrl().isEmpty()) {
                    JsImageFromJsModel2.UrlsBean urlsBean = new JsImageFromJsModel2.UrlsBean();
                    String url = bean.getUrl().replace("file://", "");
                    File file = new File(url);
                    if (file.exists()) {
                        if (arrayList.isEmpty()) {
                            urlsBean.setUrl(url);
                            urlsBean.setIndex(bean.getIndex());
                            arrayList.add(urlsBean);
                        } else {
                            try {
                                urlsBean.setUrl(url);
                                urlsBean.setIndex(bean.getIndex());
                                int size = Integer.valueOf(bean.getIndex());
                                if (size < 0 || size >= arrayList.size()) {
                                    arrayList.add(urlsBean);
                                } else {
                                    arrayList.add(size, urlsBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            jsImageFromJsModel.setUrls(arrayList);
            webEditView.toEditPicture(jsImageFromJsModel);
            hideImgLoading();
        }
    }

    private void hideImgLoading() {
        if (webEditView != null) {
            webEditView.hideLoadingImg();
        }
    }

    private void showImgLoading() {
        if (webEditView != null) {
            webEditView.showLoadingImg();
        }
    }

    private void showLoadImgFailMsg() {
        if (webEditView != null) {
            webEditView.showMsg(context().getString(R.string.edit_loading_img_fail));
        }
    }

    private void hideWebView() {
        if (webEditView != null) {
            webEditView.hideWebView();
        }
    }

    private void navToProgramName() {
        hideEditStyle();
        // Template path: storeTemplateModel is set because mIsFromProgramList is false here.
        webEditView.navToName(storeTemplateModel.getModelId(), teid);
    }
    private void navToProgramNameAdd() {
        hideEditStyle();
        webEditView.navToNameFromAddProgramList(storeTemplateModel.getModelId(), teid);
    }
    private void navToProgramNameModify() {
        hideEditStyle();
        webEditView.navToSelectScreen("", programName, teid);
    }

    void showToastText() {
        if (webEditView != null) {
            webEditView.showMsg(webEditView.context().getString(R.string.internet_error));
        }
    }

    private void showReleaseFail() {
        if (webEditView != null) {
            webEditView.showMsg(context().getString(R.string.fail_msg_release));
        }
    }

    @Override
    public Context context() {
        // Comes from the view, so a view must be set.
        return webEditView.context();
    }

    private void hideWebClickRL() {
        webEditView.hideWebClickRL();
    }

    private void showWebClickRL() {
        webEditView.showWebClickRL();
    }


    void isReleaseEnd() {
        // Called whenever a release part finishes. It starts the upload round once the platform's
        // required parts are ready.
        if (webEditView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23+ the screenshot is uploaded later, after the text and images
                if (endUploadImg && !endCutPic && endHtml) {
                    // Clears the previous round's results; programId is refilled by the adarea
                    // upload.
                    adSuccess = false;
                    programImgSuccess = false;
                    imgSuccessNum = -1;
                    programId = "";
                    // Needs a user and both parsed payloads; otherwise the round ends as failed.
                    if (!userId.isEmpty() && jsUploadImgFromJsModel != null && jsAdareaFromJsModel != null) {
                        String modelId = "";
                        if (!mIsFromProgramList) {
                            modelId = storeTemplateModel.getModelId();
                        }
                        showSaveLoading(webEditView.context().getString(R.string.up_program_text_and_imag));
                        // A group from setGroupId wins; the page's group is used only when none
                        // was set.
                        if (groupId == null || groupId.isEmpty()) {
                            groupId = jsAdareaFromJsModel.groupId;
                        }
                        // Fresh subscriber lists, so commitDataFail cancels only this round's
                        // uploads.
                        initSubscriberList();
                        Log.i(TAG, "文本信息提交:" + modelId + ":" + programName);
                        ((GetUploadAdarea) uploadADUseCase).setParams(userId, jsAdareaFromJsModel.adArea, newProgramName,
                                groupId, modelId, programName);
                        WebPresenter2$UploadAdareaSubscriber uploadAdareaSubscriber = new WebPresenter2$UploadAdareaSubscriber(this);
                        uploadAdareaSubscriberArrayList.add(uploadAdareaSubscriber);
                        uploadADUseCase.execute(uploadAdareaSubscriber);

                        Log.i(TAG, "节目图片提交");
                        // imgSuccessNum starts at the number of listed images. With 0 images it is
                        // already 0, so only the adarea result is awaited.
                        int listSize = imgSuccessNum = jsUploadImgFromJsModel.getData().size();
                        for (int i = 0; i < listSize; i++) {
                            JsUploadImgDataBean bean = jsUploadImgFromJsModel.getData().get(i);
                            // Entries that WebPresenter2$5 emptied name no file and are skipped.
                            File file = new File(bean.getUrl());
                            if (file.exists()) {
                                ((GetUploadImg) uploadImgUseCase).setParams(file.getPath(), userId, bean.getEd_id(), bean.getIndex(),
                                        groupId, bean.getClickCount());
                                WebPresenter2$UploadImgSubscriber uploadImgSubscriber = new WebPresenter2$UploadImgSubscriber(this);
                                uploadImgSubscriberArrayList.add(uploadImgSubscriber);
                                uploadImgUseCase.execute(uploadImgSubscriber);
                            }
                        }
                        // Clearing the flags makes further calls do nothing until all parts are
                        // reported again.
                        endCutPic = false;
                        endHtml = false;
                        endUploadImg = false;
                    } else {
                        Log.i(TAG, "数据提交失败");
                        commitDataFail();
                    }
                }
            } else {
                // Below API 23 all three parts must be ready, the screenshot included, and the
                // screenshot upload goes out together with the text and images.
                if (endUploadImg && endCutPic && endHtml) {
                    adSuccess = false;
                    programImgSuccess = false;
                    imgSuccessNum = -1;
                    programId = "";
                    if (!userId.isEmpty() && jsUploadImgFromJsModel != null && jsAdareaFromJsModel != null) {
                        String modelId = "";
                        if (!mIsFromProgramList) {
                            modelId = storeTemplateModel.getModelId();
                        }
                        showSaveLoading(webEditView.context().getString(R.string.up_program_text_and_imag));
                        if (groupId == null || groupId.isEmpty()) {
                            groupId = jsAdareaFromJsModel.groupId;
                        }
                        initSubscriberList();
                        Log.i(TAG, "文本信息提交:" + modelId + ":" + programName);
                        ((GetUploadAdarea) uploadADUseCase).setParams(userId, jsAdareaFromJsModel.adArea, newProgramName,
                                groupId, modelId, programName);
                        WebPresenter2$UploadAdareaSubscriber uploadAdareaSubscriber = new WebPresenter2$UploadAdareaSubscriber(this);
                        uploadAdareaSubscriberArrayList.add(uploadAdareaSubscriber);
                        uploadADUseCase.execute(uploadAdareaSubscriber);

                        Log.i(TAG, "节目截图提交");
                        File file = new File(ProgramDirDataModel.getShotImagePath(context()));
                        // The screenshot is uploaded only if WebPresenter2$3$2 wrote the file.
                        if (file.exists()) {
                            ((GetUploadProgramImg) uploadProgramImgUseCase).setParams(file.getPath(), userId, groupId);
                            WebPresenter2$UploadProgramImgSubscriber uploadProgramImgSubscriber = new WebPresenter2$UploadProgramImgSubscriber(this);
                            uploadProgramImgSubscriberArrayList.add(uploadProgramImgSubscriber);
                            uploadProgramImgUseCase.execute(uploadProgramImgSubscriber);
                        }

                        Log.i(TAG, "节目图片提交");
                        int listSize = imgSuccessNum = jsUploadImgFromJsModel.getData().size();
                        for (int i = 0; i < listSize; i++) {
                            JsUploadImgDataBean bean = jsUploadImgFromJsModel.getData().get(i);
                            File file2 = new File(bean.getUrl());
                            if (file2.exists()) {
                                ((GetUploadImg) uploadImgUseCase).setParams(file2.getPath(), userId, bean.getEd_id(), bean.getIndex(),
                                        groupId, bean.getClickCount());
                                WebPresenter2$UploadImgSubscriber uploadImgSubscriber = new WebPresenter2$UploadImgSubscriber(this);
                                uploadImgSubscriberArrayList.add(uploadImgSubscriber);
                                uploadImgUseCase.execute(uploadImgSubscriber);
                            }
                        }
                        endCutPic = false;
                        endHtml = false;
                        endUploadImg = false;
                    } else {
                        Log.i(TAG, "数据提交失败");
                        commitDataFail();
                    }
                }
            }
        }
    }

    private void initSubscriberList() {
        // Each list is created on first use and emptied afterwards.
        if (uploadAdareaSubscriberArrayList == null) {
            uploadAdareaSubscriberArrayList = new ArrayList<>();
        } else {
            uploadAdareaSubscriberArrayList.clear();
        }
        if (uploadProgramImgSubscriberArrayList == null) {
            uploadProgramImgSubscriberArrayList = new ArrayList<>();
        } else {
            uploadProgramImgSubscriberArrayList.clear();
        }
        if (uploadImgSubscriberArrayList == null) {
            uploadImgSubscriberArrayList = new ArrayList<>();
        } else {
            uploadImgSubscriberArrayList.clear();
        }
    }

    private void hideEditStyle() {
        webEditView.hideEditStyle();
    }

    void recordSendResult(ScreenListBeanModel model, boolean suc) {
        // For example, with 3 selected screens, 2 successes and 1 failure reach 3: the loading is
        // hidden and both name lists are shown. With 0 successes, only the failure view appears.
        if (suc) {
            successList.add(model);
        } else {
            failList.add(model);
        }
        if (successList.size() + failList.size() == screenListSelectModel.screenListBeanModels.size()) {
            hideSendLoading();

            String successStr = listToStr(successList);
            String failStr = listToStr(failList);
            if (webEditView != null) {
                if (successList.size() != 0) {
                    webEditView.showReleaseResult(successStr, failStr);
                } else {
                    webEditView.showReleaseFaild();
                }
            }
        }
    }

    void commitDataSuccess() {
        // Called after each upload success, and passes only when the adarea, the screenshot and
        // every image have succeeded and screens were chosen.
        if (adSuccess&& programImgSuccess && imgSuccessNum == 0 && screenListSelectModel != null
                && screenListSelectModel.screenListBeanModels != null && !screenListSelectModel.screenListBeanModels.isEmpty()) {
            if (successList == null) {
                successList = new ArrayList<>();
            }
            if (failList == null) {
                failList = new ArrayList<>();
            }
            // The result lists are created once and emptied here, so recordSendResult counts only
            // this send round.
            clearSendResultList();
            showSaveLoading(webEditView.context().getString(R.string.sending_program));
            Log.i(TAG, "数据上传成功");
            int len = screenListSelectModel.screenListBeanModels.size();
            // One send request per selected screen, each with its own subscriber, so outcomes are
            // tallied per screen.
            for (int i = 0; i < len; ++i) {

                Log.e("sendprogreamfaile", "===userId==" + userId + "===programId==" + programId + "=====teid==" + screenListSelectModel.screenListBeanModels.get(i).teid);
                ((GetSendProgram) sendProgramUseCase).setParams(userId, programId,
                        screenListSelectModel.screenListBeanModels.get(i).teid);

                sendProgramUseCase.execute(new WebPresenter2$SendProgramSubscriber(this, screenListSelectModel.screenListBeanModels.get(i)));
            }
        } else {
            // On API 23+, this branch is reached when text and images succeeded before the
            // screenshot. It hides the edit style so startCutPic can take the shot, whose upload
            // later calls back here with programImgSuccess set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (adSuccess && !programImgSuccess && imgSuccessNum == 0
                        && screenListSelectModel != null && screenListSelectModel.screenListBeanModels != null && !screenListSelectModel.screenListBeanModels.isEmpty()) {
                    hideEditStyleToSendProgram();
                }
            }

        }
    }

    public void clearSendResultList() {
        successList.clear();
        failList.clear();
    }

    void commitDataFail() {
        // Unsubscribes every upload of the current round so late results stop reaching
        // commitDataSuccess. Send and check subscribers are not in these lists.
        if (uploadAdareaSubscriberArrayList != null) {
            for (WebPresenter2$UploadAdareaSubscriber uploadAdareaSubscriber : uploadAdareaSubscriberArrayList) {
                uploadAdareaSubscriber.unsubscribe();
            }
        }
        if (uploadImgSubscriberArrayList != null) {
            for (WebPresenter2$UploadImgSubscriber uploadImgSubscriber : uploadImgSubscriberArrayList) {
                uploadImgSubscriber.unsubscribe();
            }
        }
        if (uploadProgramImgSubscriberArrayList != null) {
            for (WebPresenter2$UploadProgramImgSubscriber uploadProgramImgSubscriber : uploadProgramImgSubscriberArrayList) {
                uploadProgramImgSubscriber.unsubscribe();
            }
        }
        hideSendLoading();
        showCommitFail();
    }

    private String listToStr(List<ScreenListBeanModel> temp) {
        // Names are joined with ";" and end with "."; for example, screens A and B give "A;B.",
        // and an empty or null list gives "".
        String screens = "";
        if (temp != null && !temp.isEmpty()) {
            int len = temp.size();
            for (int i = 0; i < len; ++i) {
                screens += temp.get(i).getName();
                if (i == len - 1) {
                    screens += ".";
                } else {
                    screens += ";";
                }
            }
        }
        return screens;
    }

    private void showCommitFail() {
        if (webEditView != null) {
            webEditView.showReleaseFaild();
        }
    }

    private void showSendLoading() {
        if (webEditView != null) {
            webEditView.showSendLoading();
        }
    }

    private void hideSendLoading() {
        if (webEditView != null) {
            webEditView.hideSendLoading();
        }
    }

    private void showSaveLoading(String txt) {
        if (webEditView != null) {
            webEditView.showSaveProgramLoading(txt);
        }
    }

    private void hideLoadingRelease() {
        if (webEditView != null) {
            webEditView.hideLoadingRelease();
        }
    }

    private void showLoadingRelease() {
        if (webEditView != null) {
            webEditView.showLoadingRelease();
        }
    }

    public void hideRetry() {
        webEditView.hideRetry();
    }

    public void showRetry() {
        Log.e("retry", "==========showRetry==1=");
        webEditView.showRetry();
    }

    private void hideEditStyleToSendProgram() {
        // The flag arms startCutPic for one run.
        startSendProgram = true;
        hideEditStyle();
    }

    void navToName(int size) {
        // A count of 0, with no screen just added, prompts to add a screen. Otherwise it opens the
        // modify, add-program or template naming screen, and the release loading is hidden in
        // every case.
        if (size == 0 && !hasAddedScreen) {
            webEditView.addScreenNow();
        } else {
            if (mIsFromProgramList) {
                navToProgramNameModify();
            } else {
                if(sourcePath.equals("AddProgramActivity")){
                    navToProgramNameAdd();
                }else {
                    navToProgramName();
                }

            }
        }
        hideLoadingRelease();
    }

    /**
     * Same navigation as navToName, without the screen-count check.
     */
    private void navToName2() {

        if (mIsFromProgramList) {
            navToProgramNameModify();
        } else {
            if(sourcePath.equals("AddProgramActivity")){
                navToProgramNameAdd();
            }else {
                navToProgramName();
            }
        }

        hideLoadingRelease();
    }

}
