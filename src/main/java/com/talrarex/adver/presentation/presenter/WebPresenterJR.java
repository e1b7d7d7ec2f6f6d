/*
 * Drives a template editor page that runs in a web view: it downloads the page's HTML to a local
 * file, loads it, fetches local copies of its images and video thumbnails, lets the user edit
 * text, pictures and video, and publishes the result as a program to chosen screens. Loading
 * starts from initializeFromProgram or initializeFromModel and ends in webViewLoadFinish.
 * Publishing runs releaseClick, getScreenList and navigation, then sendProgram, after which the
 * page calls back getHTML, uploadImg and uploadVideo, and programUpLoads starts once the required
 * end flags are set. Uploads are tracked through adSuccess, programImgSuccess and imgSuccessNum,
 * and commitDataSuccess then uploads videos and thumbs before sending to each screen, while
 * failing steps go through commitDataFail. setView must be called before anything that uses
 * context().
 */
package com.talrarex.adver.presentation.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talrarex.adver.data.net.AdverClient;
import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataMD5;
import com.talrarex.adver.domain.DataSaveUploadResource;
import com.talrarex.adver.domain.DataScreenList;
import com.talrarex.adver.domain.DataUpLoad;
import com.talrarex.adver.domain.DataUpLoadVideo;
import com.talrarex.adver.domain.DataUploadAdarea;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetCheckProgram;
import com.talrarex.adver.domain.interactor.GetSaveUploadResourceMsg;
import com.talrarex.adver.domain.interactor.GetScreenList;
import com.talrarex.adver.domain.interactor.GetSendProgram;
import com.talrarex.adver.domain.interactor.GetUpLoadVideo;
import com.talrarex.adver.domain.interactor.GetUploadAdarea;
import com.talrarex.adver.domain.interactor.GetUploadCheckMd5;
import com.talrarex.adver.domain.interactor.GetUploadImg;
import com.talrarex.adver.domain.interactor.GetUploadProgramImg;
import com.talrarex.adver.domain.interactor.GetUploadThumb;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.R;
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
import com.talrarex.adver.presentation.model.model.JsVedioFromJsModel2;
import com.talrarex.adver.presentation.model.model.JsVedioThumbsModel;
import com.talrarex.adver.presentation.model.model.JsVedioThumbsModelBean;
import com.talrarex.adver.presentation.model.model.JsVedioToJsModel;
import com.talrarex.adver.presentation.model.model.ProgramDirDataModel;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListSelectModel;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.util.GUID;
import com.talrarex.adver.presentation.util.LogUtils;
import com.talrarex.adver.presentation.util.PayUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ftp.FTPUtils;
import com.talrarex.adver.presentation.util.ftp.MD5Utils;
import com.talrarex.adver.presentation.view.PayView;
import com.talrarex.adver.presentation.view.WebEditView2;
import com.talrarex.adver.presentation.view.activity.SendStatusActivity;
import com.talrarex.adver.presentation.view.alipay.PayResult;
import com.talrarex.adver.presentation.view.helper.EditTemplateHelper;
import com.talrarex.adver.presentation.view.helper.ProgramImgDownHelper;
import com.talrarex.adver.presentation.view.helper.VideoAndThumbsDownHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.net.ftp.FTPClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 已经整合了视频的下载及传到Ftp服务器
 * web 功能逻辑实现
 */
public class WebPresenterJR implements Presenter, ProgramImgDownHelper.ImgDownloadListener,
        VideoAndThumbsDownHelper.ImgDownloadListener {
    /**
     * what value that MyHandle reads as a pay result, with a Map of result fields in obj.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int WEIXI_PAY_FLAG = 2;
    private static final String TAG = "WebPresenterJR";
    /**
     * Remote FTP directory that ptfUploadData puts in front of each uploaded file name.
     */
    private static final String DATA_PATH = "/apm_file/static/img/";
    /**
     * Built once per instance from AdverClient.IP; initializeFromProgram and retry append
     * programName to it.
     */
    private String URL_EDIT_PROGRAM = "http://" + AdverClient.IP + "/apm-web/m/mobile/editProgramAndroid?program_id=";
    /**
     * Template preview page base; initializeFromModel and retry append the template's model id to
     * it.
     */
    private String URL_HEAD = "http://" + AdverClient.IP + "/apm-web/m/mobile/viewModelAndroid?model_id=";
    /**
     * curMode holds one of these two: editText and editImg act only in EDIT_MODE, and
     * webFrameClick toggles the toolbar only in PREVIEW_MODE.
     */
    private final int EDIT_MODE = 1;
    private final int PREVIEW_MODE = 2;
    private final UseCase downLoadHtmlUseCase;
    private final UseCase downloadImgUseCase;
    private final UseCase uploadImgUseCase;
    private final UseCase uploadProgramImgUseCase;
    private final UseCase uploadADUseCase;
    private final UseCase sendProgramUseCase;
    private final UseCase getScreenListUseCase;
    private final UseCase getCheckProgramUseCase;
    private final UseCase getUploadCheckMd5;
    private final UseCase getSaveUploadResourceMsg;
    /**
     * True when editing an existing program, false when starting from a store template; it picks
     * the URL, the button text, the navigation target and whether a modelId is sent with the
     * upload.
     */
    private boolean mIsFromProgramList = false;
    private String sourcePath = "";
    private String programId;
    private String programName = "";
    private String url = "";
    private String teid;
    private ProgramListBeanModel program;
    private StoreTemplateModel storeTemplateModel;
    private String groupId;
    private Timer timer;
    private int loadM;
    private boolean videoIsEdit = false;
    /**
     * Set by sendProgram and cleared by releaseClick; releaseFromAddScreen does nothing while it
     * is set.
     */
    private boolean isRelease = false;
    /**
     * Publish gates set by getHTML, getCutPic and uploadImg; programUpLoads reads them and clears
     * them after it has dispatched the uploads.
     */
    private boolean endHtml = false;
    private boolean endCutPic = false;
    private boolean endUploadImg = false;
    /**
     * Blocks a second editImg while one picture edit is still waiting for its images; cleared by
     * toEditPic, stopEditImg and editingFail.
     */
    private boolean isEditImg = false;
    private Bitmap webShot;
    /**
     * Set once per load in webViewLoadFinish; most click handlers do nothing until then, and
     * downloadHtml clears it for each new load.
     */
    private boolean isLoadFinish = false;
    /**
     * Lets downloadImg act on the first call of each page load only.
     */
    private boolean isFirstDownloadImg = true;
    private int curMode;
    private boolean isHidden = false;
    /**
     * True for landscape templates (getRet() other than 1); passed to the text editor together
     * with the parsed text.
     */
    private boolean programModeIsHorV;
    private boolean isFirstResume = true;
    private boolean isDownHtmlOK;
    private WebEditView2 webEditView;
    /**
     * Publish progress: adSuccess after the text upload, programImgSuccess after the screenshot,
     * and imgSuccessNum the images still pending; imgSuccessNum is reset to -1 so
     * commitDataSuccess, which needs 0, cannot pass before programUpLoads sets the real count.
     */
    private boolean adSuccess = false;
    private boolean programImgSuccess = false;
    private int imgSuccessNum = -1;
    /**
     * Set by hideEditStyleToSendProgram so that the next startCutPic takes the screenshot;
     * consumed there.
     */
    private boolean startSendProgram;
    private ScreenListSelectModel screenListSelectModel;

    private List<ScreenListBeanModel> failList;
    private List<ScreenListBeanModel> successList;
    private boolean isPageNotFound = false;
    /**
     * Created lazily in sendProgram on the calling thread's looper; startCutPic and getCutPic do
     * nothing while it is null.
     */
    private Handler handler;
    private String newProgramName;
    /**
     * Read from preferences with an empty default; programUpLoads fails the commit when it is
     * empty.
     */
    private String userId;
    @Inject
    EditTemplateHelper editTemplateHelper;
    @Inject
    ProgramImgDownHelper programImgDownHelper;
    private VideoAndThumbsDownHelper videoAndThumbsDownHelper;
    private boolean isCoverFail = false;
    private boolean isEdited = false;
    /**
     * Selects the MD5 check plus FTP route in upLoadShotImage_JR and upLoadImags_JR instead of the
     * direct upload use cases.
     */
    private boolean hasFTPTransmission = false;
    private JsAdareaFromJsModel jsAdareaFromJsModel;
    private JsImageFromJsModel2 jsImageFromJsModel;
    private JsUploadImgFromJsModel jsUploadImgFromJsModel;
    /**
     * Raw JSON from uploadVideo, sent along with every per-screen send in saveProgram.
     */
    private String upLoadVideoJson = "";
    private final UseCase getDownLoadVideo;
    private final UseCase getUpLoadThumb;
    private final UseCase getUpLoadVideo;

    @Inject
    public WebPresenterJR(@Named("downLoadHtml") UseCase downLoadHtmlUseCase,
                          @Named("downLoadImg") UseCase downloadUseCase,
                          @Named("uploadImg") UseCase uploadImgUseCase,
                          @Named("uploadProgramImg") UseCase uploadProgramImgUseCase,
                          @Named("uploadAdarea") UseCase uploadADUseCase,
                          @Named("sendProgram") UseCase sendProgramUseCase,
                          @Named("screenList") UseCase getScreenListUseCase,
                          @Named("getCheckProgram") UseCase getCheckProgramUseCase,
                          @Named("downLoadVideo") UseCase getDownLoadVideo,
                          @Named("uploadThumb") UseCase getUpLoadThumb,
                          @Named("uploadVideo") UseCase getUpLoadVideo,
                          @Named("uploadCheckMd5") UseCase getUploadCheckMd5,
                          @Named("saveUploadResourceMsg") UseCase getSaveUploadResourceMsg,
                          EditTemplateHelper editTemplateHelper,
                          ProgramImgDownHelper programImgDownHelper,
                          VideoAndThumbsDownHelper videoAndThumbsDownHelper) {

        this.downLoadHtmlUseCase = downLoadHtmlUseCase;
        this.downloadImgUseCase = downloadUseCase;
        this.uploadImgUseCase = uploadImgUseCase;
        this.uploadProgramImgUseCase = uploadProgramImgUseCase;
        this.uploadADUseCase = uploadADUseCase;
        this.sendProgramUseCase = sendProgramUseCase;
        this.getScreenListUseCase = getScreenListUseCase;
        this.getCheckProgramUseCase = getCheckProgramUseCase;
        this.editTemplateHelper = editTemplateHelper;
        this.programImgDownHelper = programImgDownHelper;
        this.videoAndThumbsDownHelper = videoAndThumbsDownHelper;
        this.getDownLoadVideo = getDownLoadVideo;
        this.getUpLoadThumb = getUpLoadThumb;
        this.getUpLoadVideo = getUpLoadVideo;
        this.getUploadCheckMd5 = getUploadCheckMd5;
        this.getSaveUploadResourceMsg = getSaveUploadResourceMsg;
        LogUtils.addFilterTAG(TAG);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * Cancels the use cases and releases both download helpers, then drops the view reference; the
     * null checks on webEditView in the helpers below cover calls that come after this.
     */
    @Override
    public void destroy() {
        downLoadHtmlUseCase.unsubscribe();
        downloadImgUseCase.unsubscribe();
        uploadImgUseCase.unsubscribe();
        uploadProgramImgUseCase.unsubscribe();
        uploadADUseCase.unsubscribe();
        sendProgramUseCase.unsubscribe();
        getScreenListUseCase.unsubscribe();
        getCheckProgramUseCase.unsubscribe();
        getUpLoadThumb.unsubscribe();
        getUpLoadVideo.unsubscribe();
        getUploadCheckMd5.unsubscribe();
        getSaveUploadResourceMsg.unsubscribe();
        programImgDownHelper.destroy();
        videoAndThumbsDownHelper.destroy();
        webEditView = null;
        isEdited = false;


    }

    /**
     * context() reads the view's context, so setView must already have been called; registers this
     * presenter for the image helper's callbacks such as setLocalImgs, coverFail and toEditPic.
     */
    public void setProgramImgDownHelperListener() {
        programImgDownHelper.setContext(context());
        programImgDownHelper.setListener(this);
    }

    public void setView(@NonNull WebEditView2 view) {
        webEditView = view;
    }

    /**
     * Clears hasAddedScreen so navToName again asks for a screen to be added when the user's
     * screen count is zero.
     */
    public void initData() {
        hasAddedScreen = false;
    }

    /**
     * A getRet() of 1 means portrait here and anything else landscape. The edit URL is built from
     * programName, and the HTML download starts at once.
     */
    public void initializeFromProgram(String programName, String teid, ProgramListBeanModel program) {
        mIsFromProgramList = true;
        if (program.getRet() == 1) {
            programModeIsHorV = false;
            webEditView.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            programModeIsHorV = true;
            webEditView.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        webEditView.showButtonText(context().getString(R.string.program_update_for_screen));
        this.programName = programName;
        this.teid = teid;
        this.program = program;
        url = URL_EDIT_PROGRAM + this.programName;
        downloadHtml(url);
    }

    /**
     * Same setup for a store template; sourcePath later picks the naming screen in navToName, and
     * the model id completes the preview URL.
     */
    public void initializeFromModel(StoreTemplateModel storeTemplateModel, String sourcePath, String teid) {
        this.sourcePath = sourcePath;
        this.teid = teid;
        mIsFromProgramList = false;
        if (storeTemplateModel.getRet() == 1) {
            programModeIsHorV = false;
            webEditView.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            programModeIsHorV = true;
            webEditView.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        webEditView.showButtonText(context().getString(R.string.release));
        this.storeTemplateModel = storeTemplateModel;
        url = URL_HEAD + storeTemplateModel.getModelId();
        downloadHtml(url);
    }

    /**
     * Clears the web view and downloads the last url again, which also resets the load flags
     * through downloadHtml.
     */
    public void refreshAfterRelease() {
        if (url != null) {
            webEditView.clearWebView();
            downloadHtml(url);
        } else {
            LogUtils.i(TAG, "url 是 null");
        }
    }

    /**
     * Sends the page a JSON object holding the template's model id, or an empty id when editing an
     * existing program, through the view's getNewGroupId.
     */
    public void reFreshGroupId() {
        if (webEditView != null) {
            String modelId = "";
            if (!mIsFromProgramList && storeTemplateModel != null) {
                modelId = storeTemplateModel.getModelId();
            }

            GroupIdModel groupIdModel = new GroupIdModel();
            groupIdModel.setModelId(modelId);
            Gson gson = new Gson();
            String s = gson.toJson(groupIdModel);
            webEditView.getNewGroupId(s);
        }

    }

    /**
     * Resets every per-load flag and hides the mode buttons before fetching. From Android 6.0 on,
     * the URL is handed to the view's write-permission request instead of calling downLoadHtml
     * directly.
     */
    private void downloadHtml(String url) {
        hideRetry();
        showLoading();
        showWebClickRL();
        webEditView.hidePreviewBtn();
        webEditView.hideEditBtn();
        webEditView.hidePublicBtn();
        webEditView.hidePayBtn();
        isFirstDownloadImg = true;
        isLoadFinish = false;
        isDownHtmlOK = false;
        isEdited = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //动态申请文件访问权限
            webEditView.getWritePermission(url);
        } else {
            Log.i(TAG, "=======downLoadHtml=1==");
            downLoadHtml(url);
        }
    }

    /**
     * The result arrives in DownHtmlSubscriber as the path of a local file.
     */
    public void downLoadHtml(String url) {
        Log.i(TAG, "=======downLoadHtml=2==");
        editTemplateHelper.downLoadHtml(context(), downLoadHtmlUseCase, new DownHtmlSubscriber(), url);
    }

    /**
     * Three cases: the HTML never downloaded, so the URL is rebuilt from the program name or model
     * id and fetched again; the page reported not found, so the web view is refreshed; or a cover
     * image failed, so the helper fetches it again. With the HTML loaded and neither flag set,
     * nothing happens.
     */
    public void retry() {
        if (!isDownHtmlOK) {
            String tempHead;
            String id;
            if (mIsFromProgramList) {
                tempHead = URL_EDIT_PROGRAM;
                id = programName;
            } else {
                tempHead = URL_HEAD;
                id = storeTemplateModel.getModelId();
            }
            downloadHtml(tempHead + id);
        } else {
            if (isPageNotFound) {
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
    }

    /**
     * Only hides the loading view; buttons and mode are set up separately in webViewLoadFinish.
     */
    public void loadUrlFinish() {
        LogUtils.i(TAG, "loadUrlFinish");
        hideLoading();
    }

    /**
     * Called once the page has loaded: switches to preview mode and shows either the pay or the publish button.
     */
    public void webViewLoadFinish() {
        // isLoadFinish makes this run once per load. A template with getPay() == 1 that is not
        // bought shows the pay button instead of publish; a program opened from the list has no
        // storeTemplateModel set by initializeFromProgram and shows publish.
        if (!isLoadFinish && webEditView != null) {
            hideWebClickRL();
            webEditView.setEPREnable();
            previewMode();

            if (storeTemplateModel != null) {
                if (storeTemplateModel.getPay() == 1 && !storeTemplateModel.isIsBuy()) {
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

    /**
     * Fetches the screen list once all images (and video thumbs) are downloaded, otherwise waits for
     * or retries the pending downloads.
     */
    public void releaseClick() {
        // Clears isRelease so releaseFromAddScreen can act again. Image state 0 and, when the
        // template has video, thumbs state 0 allow moving on to the screen list; otherwise the
        // helpers are told a release is waiting and the loading view stays up.
        isRelease = false;
        userId = PreferencesUtils.getString(context(), "userId", "");
        if (isLoadFinish) {
            int state = programImgDownHelper.getAllImgProcessOK();
            int downThumbsState = videoAndThumbsDownHelper.getDownThumbsState();
            if (state == 0 && (!modelHasVideoEdit || downThumbsState == 0)) {
                getScreenList(userId);
            } else {
                // For states 1 and 2 the failed cover and images are fetched again; for state 3
                // only the release flag is set. toContinueRelease is the listener callback that
                // resumes with getScreenList.
                if (state == 3) {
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

                // For thumbs state 10 only the waiting flag is set; for state 1 videos and thumbs
                // are fetched again. setDownLoadEnd then calls releaseClick again or shows the
                // failure.
                if (modelHasVideoEdit) {
                    if (downThumbsState == 10) {
                        thumbsDoneMastRelease = true;
                        showLoadingRelease();
                    } else if (downThumbsState == 1) {
                        thumbsDoneMastRelease = true;
                        videoAndThumbsDownHelper.reDownVideoAndThumbs(downloadImgUseCase);
                        showLoadingRelease();
                    }
                }
            }


        }
    }

    /**
     * A count of zero with no screen added in this session asks the user to add one first.
     * Otherwise the route depends on where editing started: the program list goes to screen
     * selection, an AddProgramActivity source and any other source go to their own naming screens.
     */
    private void navToName(int screenCount) {
        if (screenCount == 0 && !hasAddedScreen) {
            webEditView.addScreenNow();
        } else {
            if (mIsFromProgramList) {
                navToProgramNameModify();
            } else {
                if (sourcePath.equals("AddProgramActivity")) {
                    navToProgramNameAdd();
                } else {
                    navToProgramName();
                }
            }
        }
        hideLoadingRelease();
    }

    /**
     * Set by releaseFromAddScreen, cleared by initData.
     */
    private boolean hasAddedScreen;

    /**
     * Same routing as navToName without the zero-screen check, for use right after a screen has
     * been added.
     */
    private void navToName2() {
        if (mIsFromProgramList) {
            navToProgramNameModify();
        } else {
            if (sourcePath.equals("AddProgramActivity")) {
                navToProgramNameAdd();
            } else {
                navToProgramName();
            }
        }
        hideLoadingRelease();
    }

    public void releaseFromAddScreen() {
        if (isLoadFinish && !isRelease) {
            hasAddedScreen = true;
            navToName2();
        }
    }

    private void navToProgramNameModify() {
        hideEditStyle();
        webEditView.navToSelectScreen("", programName, teid);
    }

    /**
     * Both template routes read storeTemplateModel, which initializeFromModel sets for every
     * non-program-list path.
     */
    private void navToProgramNameAdd() {
        hideEditStyle();
        webEditView.navToNameFromAddProgramList(storeTemplateModel.getModelId(), teid);
    }

    private void navToProgramName() {
        hideEditStyle();
        webEditView.navToName(storeTemplateModel.getModelId(), teid);
    }

    public void navToScan() {
        webEditView.navToScan();
    }


    /**
     * The result lands in GetScreenListSubscriber, whose count picks the route in navToName.
     */
    public void getScreenList(String userId) {
        showGetScreenListLoading();
        ((GetScreenList) getScreenListUseCase).setData(userId);
        getScreenListUseCase.unsubscribe();
        getScreenListUseCase.execute(new GetScreenListSubscriber());
    }

    /**
     * Repeats the last send with the stored screen selection and program name.
     */
    public void reSendProgram() {
        sendProgram(screenListSelectModel, newProgramName);
    }

    /**
     * 开始发布节目：6.0 以上直接通知 js 提交数据，否则先隐藏编辑样式再截图
     */
    public void sendProgram(ScreenListSelectModel screenListSelectModel, String newPn) {
        // Clears endCutPic, endHtml and endUploadImg so results from an earlier attempt cannot
        // start programUpLoads, and sets isRelease so releaseFromAddScreen stays idle. On the
        // older path, getCutPic calls touchSendProgramJs itself once the shot is saved.
        if (webEditView != null) {
            userId = PreferencesUtils.getString(context(), "userId", "");
            this.screenListSelectModel = screenListSelectModel;
            isRelease = true;
            endCutPic = false;
            endHtml = false;
            endUploadImg = false;
            newProgramName = newPn;
            if (handler == null) {
                handler = new Handler();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                touchSendProgramJs();
            } else {
                hideEditStyleToSendProgram();
            }

        }
    }

    /**
     * The page answers by calling getHTML, uploadImg and, with video, uploadVideo; an existing
     * program is identified by programName and teid.
     */
    private void touchSendProgramJs() {
        showSaveLoading(webEditView.context().getString(R.string.save_program_text_and_imag));
        if (mIsFromProgramList) {
            webEditView.releaseModifyProgram(programName, teid);
        } else {
            webEditView.releaseNewProgram();
        }
    }

    /**
     * startSendProgram marks that the coming startCutPic belongs to a send, not to a hide of the
     * edit style made for navigation.
     */
    private void hideEditStyleToSendProgram() {
        startSendProgram = true;
        hideEditStyle();
    }

    private void hideEditStyle() {
        webEditView.hideEditStyle();
    }

    /**
     * Restores the edit look only when the user was in edit mode before it was hidden.
     */
    public void showEditStyle() {
        if (curMode == EDIT_MODE) {
            editMode();
        }
    }

    public void getWebShot() {
        webShot = webEditView.getWebShot();
    }

    /**
     * back() is used when the page has edits and back2() otherwise; isEdited is set by the setEdit
     * callbacks and getJsVideoModel and reset on each load and in destroy.
     */
    public void backClick() {
        if (webEditView != null) {
            if (isEdited) {
                webEditView.back();
            } else {
                webEditView.back2();
            }
        }
    }

    public void finish() {
        webEditView.finishEdit();
    }

    public void addScreen() {
    }

    public void setScreenName(Intent data) {
        webEditView.navToScreenName(data);
    }

    /**
     * Before the page has loaded, taps on the overlay toggle the toolbar; after that only
     * webFrameClick in preview mode does.
     */
    public void webClick() {
        if (!isLoadFinish) {
            hideOrShowToolbar();
        }
    }

    public void webFrameClick() {
        if (curMode == PREVIEW_MODE && isLoadFinish) {
            hideOrShowToolbar();
        }
    }

    public void editClick() {
        if (isLoadFinish) {
            editMode();
        }
    }

    public void previewClick() {
        if (isLoadFinish) {
            previewMode();
        }
    }

    private void showWebClickRL() {
        webEditView.showWebClickRL();
    }

    private void hideWebClickRL() {
        webEditView.hideWebClickRL();
    }

    public void hideLoading() {
        if (webEditView != null) {
            webEditView.hideLoading();
        }
    }

    public void showLoading() {
        webEditView.showLoading();
    }

    public void hideRetry() {
        webEditView.hideRetry();
    }

    public void showRetry() {
        LogUtils.e("retry", "==========showRetry==1=");
        webEditView.showRetry();
    }

    /**
     * Marks the failure so retry refreshes the web view instead of downloading the HTML again.
     */
    public void notFound() {
        LogUtils.e("retry", "==========showRetry=2==");
        isPageNotFound = true;
        webEditView.hideWebView();
        webEditView.showRetry();
    }

    /**
     * Parsed image list from the page, kept from the first downloadImg of a load.
     */
    private JsLocalImagesModel jsLocalImages;

    /**
     * Later calls for the same page are ignored until downloadHtml resets isFirstDownloadImg for
     * the next load.
     */
    public void downloadImg(String json) {
        LogUtils.e(TAG, "downloadImg==================:" + json);
        if (isFirstDownloadImg) {
            isFirstDownloadImg = false;
            Gson gson = new Gson();
            jsLocalImages = gson.fromJson(json, JsLocalImagesModel.class);
            programImgDownHelper.downloadImg(jsLocalImages, editTemplateHelper, downloadImgUseCase, context());
        }
    }

    @Override
    public void setLocalImgs(String path) {
        if (!path.isEmpty()) {
            LogUtils.i("String:", "file://" + path);
            // file name ends with "_<id>_<index>.png"
            String[] list = path.split("/");
            String temp = list[list.length - 1].replace(".png", "");
            String[] temp2 = temp.split("_");
            JsSetLocalImagesModel jsSetLocalImages = new JsSetLocalImagesModel();
            jsSetLocalImages.id = temp2[temp2.length - 2];
            jsSetLocalImages.index = temp2[temp2.length - 1];
            jsSetLocalImages.url = "file://" + path;
            Gson gson = new Gson();
            String json = gson.toJson(jsSetLocalImages);
            if (webEditView != null) {
                LogUtils.e("retry", "==========setLocalImg===" + json);
                webEditView.setLocalImg(json);
            }
        }
    }

    /*
     * 编辑文本时，显示文本编辑框
     */
    public void editText(String json) {
        // Ignored until the page has loaded and outside edit mode; programModeIsHorV goes to the
        // text editor with the parsed text.
        if (isLoadFinish && curMode == EDIT_MODE) {
            Gson gson = new Gson();
            JsTextModel jsTextModel = gson.fromJson(json, JsTextModel.class);
            LogUtils.i("text:", jsTextModel.toString());
            webEditView.toEditText(jsTextModel, programModeIsHorV);
        }
    }

    /**
     * Sends the edited text back to the page as JSON and marks the page as edited, so backClick
     * takes the back() route.
     */
    public void setEditText(JsTextModel jsTextModel) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(jsTextModel);
            webEditView.setEditText(json);
            isEdited = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void editImg(String json) {
        // Ready images open the editor at once and release the lock. Otherwise the element is
        // marked as editing and the loading view stays up, with failed images fetched again first;
        // toEditPic and editingFail below are the listener callbacks that end this wait.
        if (isLoadFinish && curMode == EDIT_MODE && !isEditImg) {
            LogUtils.i(TAG, json);
            isEditImg = true;
            showImgLoading();
            Gson gson = new Gson();
            jsImageFromJsModel = gson.fromJson(json, JsImageFromJsModel2.class);
            int state = programImgDownHelper.getIdImgProcessOK(jsImageFromJsModel.getEd_id());
            LogUtils.i(TAG, "state:" + state);
            //0：无需下载 1：下载失败 2：下载中
            if (state == 0) {
                startEditPic();
                isEditImg = false;

            } else if (state == 2) {
                programImgDownHelper.setEditing(jsImageFromJsModel.getEd_id(), true);
            } else if (state == 1) {
                programImgDownHelper.setEditing(jsImageFromJsModel.getEd_id(), true);
                programImgDownHelper.downloadFailImg(jsImageFromJsModel.getEd_id());
            }
        }

    }

    /**
     * Releases the single-edit lock and tells the helper to stop waiting for the element.
     */
    public void stopEditImg() {
        isEditImg = false;
        programImgDownHelper.stopEditImg();
    }

    /**
     * Cancels the release-waiting flag set by releaseClick.
     */
    public void stopRelease() {
        programImgDownHelper.setReleaseState(false);
    }

    /*
     * 在相应的ed_id和index下添加要显示的图片
     */
    public void setEditPicture(JsImgToJsModel jsImgToJsModel) {
        // clickCount from the editor becomes imgClickCount, later sent with the screenshot MD5
        // check: null or empty counts as 0, '5' gives 5. With no pictures, a single bean holding
        // only ed_id and clickCount marks the element as having none; otherwise each non-null bean
        // goes to the page on its own.
        if (jsImgToJsModel != null) {
            webEditView.clearWebView();
            List<JsImgToJsModelBean> beanList = jsImgToJsModel.jsImgToJsModelBeanList;
            imgClickCount = Integer.parseInt(jsImgToJsModel.clickCount != null && !"".equals(jsImgToJsModel.clickCount) ? jsImgToJsModel.clickCount : "0");
            if (beanList == null || beanList.size() == 0) {
                JsImgToJsModelBean jsImgToJsModelBean = new JsImgToJsModelBean(jsImgToJsModel.getEd_id(), jsImgToJsModel.getClickCount());
                Gson gson = new Gson();
                String json = gson.toJson(jsImgToJsModelBean);
                Log.i(TAG, "===========设置元素无图片======" + json);
                webEditView.setEditPicture(json);
                isEdited = true;
            } else {
                for (JsImgToJsModelBean jsImgToJsModelBean : beanList) {
                    if (jsImgToJsModelBean != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(jsImgToJsModelBean);
                        webEditView.setEditPicture(json);
                        isEdited = true;
                    }
                }

            }

        }
    }

    /**
     * Parses the page's ad-area JSON on an io thread and sets endHtml on the main thread, where
     * programUpLoads runs; whichever of getHTML, uploadImg and uploadVideo finishes last is the
     * call that passes the gate.
     */
    public void getHTML(final String html) {
        Observable.just(html)
                .map(new Func1<String, Void>() {
                    @Override
                    public Void call(String s) {
                        Gson gson = new Gson();
                        jsAdareaFromJsModel = gson.fromJson(html, JsAdareaFromJsModel.class);
                        LogUtils.e("retry", jsAdareaFromJsModel.toString());
                        return null;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        endHtml = true;
                        programUpLoads();
                    }
                });
    }

    /**
     * Runs only once handler exists. The bitmap from getWebShot is written as a JPEG at quality 10
     * of 100 to the shot path on an io thread and recycled in finally, so it is released even when
     * writing fails. Back on the handler thread endCutPic is set; from Android 6.0 on the shot is
     * uploaded directly if the file exists, otherwise touchSendProgramJs starts the page's submit.
     */
    public void getCutPic() {

        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("sendprogreamfaile", "======endCutPic==1=");
                    Observable.just("").
                            map(new Func1<String, Void>() {
                                @Override
                                public Void call(String s) {
                                    FileOutputStream fos = null;
                                    try {
                                        fos = new FileOutputStream(ProgramDirDataModel.getShotImagePath(context()));
                                        if (null != fos && webShot != null) {
                                            webShot.compress(Bitmap.CompressFormat.JPEG, 10, fos);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (webShot != null) {
                                            webShot.recycle();
                                            webShot = null;
                                        }
                                        if (fos != null) {
                                            try {
                                                fos.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    return null;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    if (handler != null) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                endCutPic = true;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    LogUtils.i(TAG, "节目截图提交");
                                                    File file = new File(ProgramDirDataModel.getShotImagePath(context()));
                                                    if (file.exists()) {
                                                        upLoadShotImage_JR(file);
                                                    }
                                                } else {
                                                    touchSendProgramJs();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                }
            });

        }
    }

    public void uploadImg(final String json) {
        Observable.just(json)
                .map(new Func1<String, Void>() {
                    @Override
                    public Void call(String s) {
                        Gson gson = new Gson();
                        jsUploadImgFromJsModel = gson.fromJson(json, JsUploadImgFromJsModel.class);
                        LogUtils.e("retry", "=====" + json);
                        if (jsUploadImgFromJsModel.getData() != null) {
                            int size = jsUploadImgFromJsModel.getData().size();
                            for (int n = 0; n < size; n++) {
                                String localUrl = jsUploadImgFromJsModel.getData().get(n).getUrl();
                                localUrl = localUrl.replace("file://", "");
                                File file = new File(localUrl);
                                if (file.exists()) {
                                    jsUploadImgFromJsModel.getData().get(n).setUrl(localUrl);
                                } else {
                                    jsUploadImgFromJsModel.getData().get(n).setUrl("");
                                }
                            }
                        }
                        return null;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        endUploadImg = true;
                        programUpLoads();
                    }
                });
    }

    /**
     * Hides the toolbar once, on the first resume, passing 1000 as the second argument; isHidden
     * records the state that hideOrShowToolbar flips.
     */
    public void firstHideToolbar() {
        if (isFirstResume) {
            isFirstResume = false;
            webEditView.hideOrShowToolbar(false, 1000);
            isHidden = true;
        }
    }

    /**
     * Passes the current hidden flag and then flips it, so consecutive taps alternate between
     * showing and hiding.
     */
    private void hideOrShowToolbar() {
        webEditView.hideOrShowToolbar(isHidden, 0);
        isHidden = !isHidden;
    }

    /**
     * Edit mode passes false to setWebFrameLayoutState and preview mode passes true; webFrameClick
     * only reacts in preview mode.
     */
    private void editMode() {
        webEditView.stopPreview();
        webEditView.showPreviewBtn();
        webEditView.hideEditBtn();
        curMode = EDIT_MODE;
        webEditView.setWebFrameLayoutState(false);
    }

    private void previewMode() {
        webEditView.preview();
        webEditView.showEditBtn();
        webEditView.hidePreviewBtn();
        curMode = PREVIEW_MODE;
        webEditView.setWebFrameLayoutState(true);
    }


    private void startEditPic() {
        if (jsImageFromJsModel != null) {
            List<JsImageFromJsModel2.UrlsBean> localImageUrls = new ArrayList<>();
            for (JsImageFromJsModel2.UrlsBean urls : jsImageFromJsModel.getUrls()) {
                if (urls != null && !urls.getUrl().isEmpty()) {
                    JsImageFromJsModel2.UrlsBean urlsBean = new JsImageFromJsModel2.UrlsBean();
                    String string = urls.getUrl().replace("file://", "");
                    File editPicFile = new File(string);
                    if (editPicFile.exists()) {
                        if (localImageUrls.isEmpty()) {
                            urlsBean.setUrl(string);
                            urlsBean.setIndex(urls.getIndex());
                            localImageUrls.add(urlsBean);
                        } else {
                            try {
                                urlsBean.setUrl(string);
                                urlsBean.setIndex(urls.getIndex());

                                int newIndex = Integer.valueOf(urls.getIndex());
                                if (newIndex >= 0 && newIndex < localImageUrls.size()) {
                                    localImageUrls.add(newIndex, urlsBean);
                                } else {
                                    localImageUrls.add(urlsBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }

            jsImageFromJsModel.setUrls(localImageUrls);
            webEditView.toEditPicture(jsImageFromJsModel);
            hideImgLoading();
        }
    }

    /**
     * From Android 6.0 on the screenshot must not be done yet (endCutPic false), because it is
     * taken after text and images upload; before 6.0 it must already be saved. With video,
     * endVideo must also be set. Counters reset, then the uploads are dispatched and the gates
     * cleared so a late callback cannot start a second upload.
     */
    private void programUpLoads() {
        if (webEditView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (endUploadImg && !endCutPic && endHtml) {
                    if (!modelHasVideoEdit || (modelHasVideoEdit && endVideo)) {
                        adSuccess = false;
                        programImgSuccess = false;
                        imgSuccessNum = -1;
                        programId = "";
                        // A missing userId or either parsed page model fails the whole commit.
                        if (!userId.isEmpty() && jsUploadImgFromJsModel != null && jsAdareaFromJsModel != null) {
                            String modelID = "";
                            if (!mIsFromProgramList) {
                                modelID = storeTemplateModel.getModelId();
                            }
                            //提交开始
                            showSaveLoading(webEditView.context().getString(R.string.up_program_text_and_imag));

                            // A group id given through setGroupId takes precedence; the page's
                            // group id fills it only when none is set.
                            if (groupId == null || groupId.isEmpty()) {
                                groupId = jsAdareaFromJsModel.groupId;
                            }
                            initSubscriberList();
                            LogUtils.i(TAG, "文本信息提交:" + modelID + ":" + programName);
                            ((GetUploadAdarea) uploadADUseCase).setData(userId, jsAdareaFromJsModel.adArea, newProgramName, groupId, modelID, programName);

                            UploadAdareaSubscriber uploadAdareaSubscriber = new UploadAdareaSubscriber();
                            uploadAdareaSubscriberArrayList.add(uploadAdareaSubscriber);
                            uploadADUseCase.execute(uploadAdareaSubscriber);

                            LogUtils.i(TAG, "节目图片提交");
                            // imgSuccessNum starts at the image count and each finished or skipped
                            // image lowers it. With zero images nothing is dispatched here and the
                            // count is already 0, so the text and screenshot callbacks complete
                            // the check.
                            int size = jsUploadImgFromJsModel.getData().size();
                            imgSuccessNum = size;
                            upLoadImags_JR(size);
                            endCutPic = false;
                            endHtml = false;
                            endUploadImg = false;
                            endVideo = false;
                        } else {
                            LogUtils.i(TAG, "数据提交失败");
                            commitDataFail();
                        }
                    }
                }
            } else {
                if (endUploadImg && endCutPic && endHtml) {
                    if (!modelHasVideoEdit || (modelHasVideoEdit && endVideo)) {
                        adSuccess = false;
                        programImgSuccess = false;
                        imgSuccessNum = -1;
                        programId = "";
                        if (!userId.isEmpty() && jsUploadImgFromJsModel != null && jsAdareaFromJsModel != null) {
                            //提交开始
                            String modelID = "";
                            if (!mIsFromProgramList) {
                                modelID = storeTemplateModel.getModelId();
                            }
                            showSaveLoading(webEditView.context().getString(R.string.up_program_text_and_imag));

                            if (groupId == null || groupId.isEmpty()) {
                                groupId = jsAdareaFromJsModel.groupId;
                            }
                            initSubscriberList();
                            LogUtils.i(TAG, "文本信息提交:" + modelID + ":" + programName);
                            ((GetUploadAdarea) uploadADUseCase).setData(userId, jsAdareaFromJsModel.adArea, newProgramName, groupId, modelID, programName);
                            UploadAdareaSubscriber uploadAdareaSubscriber = new UploadAdareaSubscriber();
                            uploadAdareaSubscriberArrayList.add(uploadAdareaSubscriber);
                            uploadADUseCase.execute(uploadAdareaSubscriber);

                            LogUtils.i(TAG, "节目截图提交");
                            // Before 6.0 getCutPic has already saved the shot, so it goes up
                            // together with the text and images.
                            File file = new File(ProgramDirDataModel.getShotImagePath(context()));
                            if (file.exists()) {
                                upLoadShotImage_JR(file);
                            }

                            LogUtils.i(TAG, "节目图片提交");
                            int size = jsUploadImgFromJsModel.getData().size();
                            imgSuccessNum = size;
                            upLoadImags_JR(size);
                            endCutPic = false;
                            endHtml = false;
                            endUploadImg = false;
                            endVideo = false;
                        } else {
                            LogUtils.i(TAG, "数据提交失败");
                            commitDataFail();
                        }
                    }
                }
            }
        }

    }

    /**
     * With FTP transfer the MD5 is checked first under resource type 'programImg', with
     * imgClickCount and zeros for index and element id, and a random GUID name ending in .jpg is
     * prepared for a possible FTP upload. Otherwise the file goes straight to the program-image
     * use case. Both routes set programImgSuccess when they succeed.
     */
    private void upLoadShotImage_JR(File file) {
        if (hasFTPTransmission) {
            String md5ByFile = MD5Utils.getFileMD5(file);
            String newName = GUID.getGUID() + ".jpg";
            ((GetUploadCheckMd5) getUploadCheckMd5).setData(userId, "" + imgClickCount, groupId,
                    "programImg", md5ByFile, 0, 0);
            MD5Subscriber progamImg = new MD5Subscriber("" + imgClickCount, groupId,
                    "programImg", md5ByFile, 0, 0, newName, file.getAbsolutePath(), file.length());
            md5SubscriberArrayList.add(progamImg);
            getUploadCheckMd5.execute(progamImg);
        } else {
            ((GetUploadProgramImg) uploadProgramImgUseCase).setData(file.getPath(), userId, groupId);
            UploadProgramImgSubscriber uploadProgramImgSubscriber = new UploadProgramImgSubscriber();
            uploadProgramImgSubscriberArrayList.add(uploadProgramImgSubscriber);
            uploadProgramImgUseCase.execute(uploadProgramImgSubscriber);
        }
    }

    /**
     * Each entry with an existing file is uploaded or MD5-checked; each missing one is counted as
     * done at once through imgSuccessNum-- and commitDataSuccess. In the FTP route, null or empty
     * ed_id and index become '0' before parsing.
     */
    private void upLoadImags_JR(int size) {
        if (hasFTPTransmission) {
            for (int n = 0; n < size; n++) {
                JsUploadImgDataBean jsUploadImgDataBean = jsUploadImgFromJsModel.getData().get(n);
                Log.e("retry", "=========js uploadimg=url===" + jsUploadImgDataBean.getUrl());
                File file = new File(jsUploadImgDataBean.getUrl());
                if (file.exists()) {
                    String md5ByFile = MD5Utils.getFileMD5(file);
                    String ed_id = jsUploadImgDataBean.getEd_id();
                    String index = jsUploadImgDataBean.getIndex();
                    ed_id = ed_id == null || "".equals(ed_id) ? "0" : ed_id;
                    int parseEd_id = Integer.parseInt(ed_id);
                    index = index == null || "".equals(index) ? "0" : index;
                    int parseIndex = Integer.parseInt(index);

                    String newName = GUID.getGUID() + ".jpg";
                    ((GetUploadCheckMd5) getUploadCheckMd5).setData(userId, jsUploadImgDataBean.getClickCount(), groupId,
                            "img", md5ByFile, parseIndex, parseEd_id);
                    MD5Subscriber md5Subscriber = new MD5Subscriber(jsUploadImgDataBean.getClickCount(),
                            groupId, "img", md5ByFile, parseIndex, parseEd_id,
                            newName, file.getAbsolutePath(), file.length());
                    md5SubscriberArrayList.add(md5Subscriber);
                    getUploadCheckMd5.execute(md5Subscriber);
                } else {
                    imgSuccessNum--;
                    commitDataSuccess();
                }
            }
        } else {
            for (int n = 0; n < size; n++) {
                JsUploadImgDataBean jsUploadImgDataBean = jsUploadImgFromJsModel.getData().get(n);
                File file = new File(jsUploadImgDataBean.getUrl());
                if (file.exists()) {
                    ((GetUploadImg) uploadImgUseCase).setData(file.getPath(), userId, jsUploadImgDataBean.getEd_id()
                            , jsUploadImgDataBean.getIndex(), groupId, jsUploadImgDataBean.getClickCount());
                    UploadImgSubscriber uploadImgSubscriber = new UploadImgSubscriber();
                    uploadImgSubscriberArrayList.add(uploadImgSubscriber);
                    uploadImgUseCase.execute(uploadImgSubscriber);
                } else {
                    imgSuccessNum--;
                    commitDataSuccess();
                }
            }
        }
    }

    /**
     * Creates or empties the five subscriber lists so commitDataFail cancels only subscribers of
     * the current run.
     */
    private void initSubscriberList() {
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

        if (md5SubscriberArrayList == null) {
            md5SubscriberArrayList = new ArrayList<>();
        } else {
            md5SubscriberArrayList.clear();
        }

        if (saveUploadResourceMsgSubscriberArrayList == null) {
            saveUploadResourceMsgSubscriberArrayList = new ArrayList<>();
        } else {
            saveUploadResourceMsgSubscriberArrayList.clear();
        }

    }

    /**
     * Inserts at the position parsed from index, so index must be a number from 0 up to the
     * current list size.
     */
    @Override
    public void addImgItem(String url, String index) {
        if (jsImageFromJsModel != null) {
            JsImageFromJsModel2.UrlsBean urlsBean = new JsImageFromJsModel2.UrlsBean();
            urlsBean.setUrl(url);
            urlsBean.setIndex(index);
            jsImageFromJsModel.getUrls().add(Integer.parseInt(index), urlsBean);
        }
    }

    /**
     * Listener callback once the element's images are ready: opens the editor and releases the
     * edit lock.
     */
    @Override
    public void toEditPic() {
        startEditPic();
        isEditImg = false;

    }

    /**
     * Reads from webEditView, so it must not be called before setView or after destroy.
     */
    @Override
    public Context context() {
        return webEditView.context();
    }

    @Override
    public UseCase getDownloadImg() {
        return downloadImgUseCase;
    }

    @Override
    public EditTemplateHelper getEditTemplateHelper() {
        return editTemplateHelper;
    }

    /**
     * The element's images could not be fetched: releases the edit lock and tells the user.
     */
    @Override
    public void editingFail() {
        isEditImg = false;
        hideImgLoading();
        showLoadImgFailMsg();
    }

    @Override
    public void releaseFail() {
        hideImgLoading();
        hideLoadingRelease();
        showReleaseFail();
    }

    /**
     * Sets isCoverFail so retry fetches the cover again, and swaps the page for the retry view.
     */
    @Override
    public void coverFail() {
        isCoverFail = true;
        hideWebView();
        hideImgLoading();
        hideLoading();
        LogUtils.e("retry", "==========showRetry=11==");
        showRetry();
    }

    /**
     * Listener callback once the awaited images are ready during a release.
     */
    @Override
    public void toContinueRelease() {
        hideImgLoading();
        getScreenList(userId);
    }

    /**
     * These show and hide helpers check webEditView for null because they are reached from async
     * callbacks that may run after destroy.
     */
    private void hideWebView() {
        if (webEditView != null) {
            webEditView.hideWebView();
        }
    }

    private void showWebView() {
        if (webEditView != null) {
            webEditView.showWebView();
        }

    }

    private void showSendLoading() {
        if (webEditView != null) {
            webEditView.showSendLoading();
        }

    }

    private void showSaveLoading(String s) {
        if (webEditView != null) {
            webEditView.showSaveProgramLoading(s);
        }

    }

    private void hideSendLoading() {
        if (webEditView != null) {
            webEditView.hideSendLoading();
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

    private void showLoadingRelease() {
        if (webEditView != null) {
            webEditView.showLoadingRelease();
        }

    }

    private void hideLoadingRelease() {
        if (webEditView != null) {
            webEditView.hideLoadingRelease();
        }

    }

    private void showGetScreenListLoading() {
        if (webEditView != null) {
            webEditView.showGetScreenListLoading();
        }

    }

    private void hideGetScreenListLoading() {
        if (webEditView != null) {
            webEditView.hideGetScreenListLoading();
        }

    }

    private void showToastText() {
        if (webEditView != null) {
            webEditView.showMsg(webEditView.context().getString(R.string.internet_error));
        }

    }

    private void showLoadImgFailMsg() {
        if (webEditView != null) {
            webEditView.showMsg(context().getString(R.string.edit_loading_img_fail));
        }

    }

    private void showCommitFail() {
        if (webEditView != null) {
            webEditView.showReleaseFaild();
        }

    }

    private void showReleaseFail() {
        if (webEditView != null) {
            webEditView.showMsg(context().getString(R.string.fail_msg_release));
        }

    }

    /**
     * Cancels every subscriber tracked for the current run, so RxJava stops delivering their
     * remaining events, then hides the loading view and shows the failure. Several failing uploads
     * in one run can each reach this.
     */
    private void commitDataFail() {
        if (uploadAdareaSubscriberArrayList != null) {
            for (UploadAdareaSubscriber uploadAdareaSubscriber : uploadAdareaSubscriberArrayList) {
                uploadAdareaSubscriber.unsubscribe();
            }
        }
        if (uploadImgSubscriberArrayList != null) {
            for (UploadImgSubscriber uploadImgSubscriber : uploadImgSubscriberArrayList) {
                uploadImgSubscriber.unsubscribe();
            }
        }
        if (uploadProgramImgSubscriberArrayList != null) {
            for (UploadProgramImgSubscriber uploadProgramImgSubscriber : uploadProgramImgSubscriberArrayList) {
                uploadProgramImgSubscriber.unsubscribe();
            }
        }
        if (md5SubscriberArrayList != null) {
            for (MD5Subscriber md5Subscriber : md5SubscriberArrayList) {
                md5Subscriber.unsubscribe();
            }
        }
        if (saveUploadResourceMsgSubscriberArrayList != null) {
            for (SaveUploadResourceMsgSubscriber saveUploadResourceMsgSubscriber : saveUploadResourceMsgSubscriberArrayList) {
                saveUploadResourceMsgSubscriber.unsubscribe();
            }
        }
        hideSendLoading();
        showCommitFail();
    }

    /**
     * Only acts during a send, consuming startSendProgram; posting to the handler runs the capture
     * as a later message on that handler's thread.
     */
    public void startCutPic() {
        if (handler != null) {
            if (startSendProgram) {
                startSendProgram = false;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getWebShot();
                        getCutPic();
                    }
                });
            }

        }

    }

    /**
     * Called after each upload step. Full success means text, screenshot and all images done with
     * at least one screen selected, and moves on to videos and sending. From Android 6.0 on, text
     * and images done without a screenshot yet starts the screenshot through
     * hideEditStyleToSendProgram.
     */
    private void commitDataSuccess() {

        if (adSuccess && programImgSuccess && imgSuccessNum == 0 && screenListSelectModel != null && screenListSelectModel.screenListBeanModels != null
                && screenListSelectModel.screenListBeanModels.isEmpty() == false) {
            if (successList == null) {
                successList = new ArrayList<>();
            }
            if (failList == null) {
                failList = new ArrayList<>();
            }
            // Drops per-screen results from any earlier send.
            clearSendResultList();
            // Videos go last, after every other upload succeeded; saveProgram follows them.
            upLoadVideoAndThumb();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // text and images are uploaded but the screenshot is still missing: take it now
            if (adSuccess && !programImgSuccess && imgSuccessNum == 0 && screenListSelectModel != null && screenListSelectModel.screenListBeanModels != null
                    && screenListSelectModel.screenListBeanModels.isEmpty() == false) {
                hideEditStyleToSendProgram();
            }
        }
    }

    /**
     * Sends the program once per selected screen, each with its own SendProgramSubscriber so
     * recordSendResult knows which screen answered.
     */
    private void saveProgram() {
        showSaveLoading(webEditView.context().getString(R.string.sending_program));
        LogUtils.i(TAG, "数据上传成功");
        for (ScreenListBeanModel screenListBeanModel : screenListSelectModel.screenListBeanModels) {
            LogUtils.e("sendprogreamfaile", "===userId==" + userId + "===programId==" + programId + "=====teid==" + screenListBeanModel.teid);
            ((GetSendProgram) sendProgramUseCase).setData(userId, programId, screenListBeanModel.teid, upLoadVideoJson);
            SendProgramSubscriber sendProgramSubscriber = new SendProgramSubscriber(screenListBeanModel);
            sendProgramUseCase.execute(sendProgramSubscriber);
        }
    }

    /**
     * Both lists must exist; commitDataSuccess creates them before calling this.
     */
    public void clearSendResultList() {
        successList.clear();
        failList.clear();
    }

    /**
     * Asks the server whether the program reached the screen; the answer goes to recordSendResult
     * as success or failure.
     */
    public void IsUpDataProgramSuccess(ScreenListBeanModel screenListBeanModel, String userId, String teid, String programId) {
        ((GetCheckProgram) getCheckProgramUseCase).setData(userId, teid, programId);
        getCheckProgramUseCase.execute(new GetCheckProgramSubscriber(screenListBeanModel));
    }

    /**
     * Runs on an io thread: connects, then tries up to twice to upload into DATA_PATH. A name
     * clash or a larger remote file prefixes the loop index, e.g. 'g.jpg' becomes '0g.jpg' and
     * then '10g.jpg', and a second clash ends the loop as a failure. Directory, delete or transfer
     * failures, an unknown status, a null client or an IOException also fail. A success is
     * recorded with the server; a failure fails the whole commit.
     */
    private void ptfUploadData(final String ftpUrl, final String ftpUsername, final String ftpPassword,
                               final int ftpPort, final String newName, final String absolutePath,
                               final String md5, final long length, final String clickCount,
                               final String groupId, final String resourceType, final int parseIndex, final int parseEd_id) {
        // One-element array so the anonymous function can change the name it finally used, which
        // the success callback records.
        final String[] name = {null};
        Observable.just(absolutePath).map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                try {
                    FTPClient ftpClient = FTPUtils.connect(ftpUrl, ftpPort, ftpUsername, ftpPassword, null);
                    name[0] = newName;
                    // on a name clash the upload is retried once under a prefixed name
                    for (int i = 0; i < 2; i++) {

                        if (ftpClient != null) {
                            FTPUtils.UploadStatus uploadStatus = FTPUtils.upload(ftpClient, absolutePath, DATA_PATH + name[0]);
                            if (uploadStatus == FTPUtils.UploadStatus.Create_Directory_Fail) {
                                Log.e(TAG, "==远程服务器相应目录创建失败");
                                return false;
                            } else if (uploadStatus == FTPUtils.UploadStatus.File_Exits) {
                                Log.e(TAG, "==文件已经存在");
                                name[0] = i + name[0];
                            } else if (uploadStatus == FTPUtils.UploadStatus.Remote_Bigger_Local) {
                                Log.e(TAG, "==远程文件大于本地文件");
                                name[0] = i + name[0];
                            } else if (uploadStatus == FTPUtils.UploadStatus.Delete_Remote_Faild) {
                                Log.e(TAG, "==删除远程文件失败");
                                return false;
                            } else if (uploadStatus == FTPUtils.UploadStatus.Upload_From_Break_Success) {
                                Log.e(TAG, "==断点续传成功");
                                return true;
                            } else if (uploadStatus == FTPUtils.UploadStatus.Upload_From_Break_Failed) {
                                Log.e(TAG, "==断点续传失败");
                                return false;
                            } else if (uploadStatus == FTPUtils.UploadStatus.Upload_New_File_Success) {
                                Log.e(TAG, "==上传新文件成功");
                                return true;
                            } else if (uploadStatus == FTPUtils.UploadStatus.Upload_New_File_Failed) {
                                Log.e(TAG, "==上传新文件失败");
                                return false;
                            } else
                                return false;
                        } else {
                            return false;

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "====上传失败==e=" + e.getMessage());
                    return false;
                }
                return false;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // On the main thread a successful transfer is recorded through
                        // saveUploadResourceMsg under the name actually used.
                        if (aBoolean) {
                            ((GetSaveUploadResourceMsg) getSaveUploadResourceMsg).setData(userId, groupId, clickCount,
                                    parseEd_id, parseIndex, md5, resourceType, name[0], "" + length);
                            SaveUploadResourceMsgSubscriber saveUploadResourceMsgSubscriber = new SaveUploadResourceMsgSubscriber(ftpUrl, ftpUsername, ftpPassword, ftpPort, newName, absolutePath,
                                    md5, length, clickCount, groupId, resourceType, parseIndex, parseEd_id);
                            saveUploadResourceMsgSubscriberArrayList.add(saveUploadResourceMsgSubscriber);
                            getSaveUploadResourceMsg.execute(saveUploadResourceMsgSubscriber);
                        } else {

                            commitDataFail();
                        }
                    }
                });


    }

    /**
     * Each screen's outcome is added once; when the two lists together match the number of
     * selected screens the run is over. Any success shows both name lists, while all failures show
     * the plain failure view.
     */
    private void recordSendResult(ScreenListBeanModel screenListBeanModel, boolean isSuccess) {
        if (isSuccess) {
            successList.add(screenListBeanModel);
        } else {
            failList.add(screenListBeanModel);
        }
        if (successList.size() + failList.size() == screenListSelectModel.screenListBeanModels.size()) {
            hideSendLoading();
            if (webEditView != null) {
                if (successList.size() != 0) {
                    webEditView.showReleaseResult(listToStr(successList), listToStr(failList));
                } else {
                    webEditView.showReleaseFaild();
                }
            }
        }
    }

    /**
     * Joins names with ';' and ends with '.': ['A', 'B'] gives 'A;B.', and an empty or null list
     * gives ''.
     */
    private String listToStr(List<ScreenListBeanModel> list) {
        String s = "";
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            for (int n = 0; n < size; n++) {
                s += list.get(n).getName();
                if (n == size - 1) {
                    s += ".";
                } else {
                    s += ";";
                }
            }
        }
        return s;
    }

    /**
     * programId comes from the text upload of the last publish.
     */
    public void toSendStatusActivity(Context context, String tag) {
        Intent webIntent = SendStatusActivity.getCallingIntent(context, tag, programId);
        context.startActivity(webIntent);
    }

    /**
     * Takes precedence over the page-supplied group id in programUpLoads.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void toPayModel() {
        if (storeTemplateModel != null && webEditView != null) {
            webEditView.toPayModel(storeTemplateModel);
        }

    }
    /**
     * Set by setPayView; the two pay clicks do nothing until it is.
     */
    private PayView payView;
    /**
     * The handler is created on the first call only and then shared by both pay methods.
     */
    public void setPayView(PayView payView) {
        this.payView = payView;
        if (mHandler == null) {
            LogUtils.e(TAG, "=====initHandler===");
            initHandler();
        }

    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {

        mHandler = new MyHandle();
    }

    public void aliPayClick() {
        if (payView != null) {
            payView.confirmAliPay(mHandler);
        }
    }

    public void weiXinPayClick() {
        if (payView != null) {
            payView.confirmWeiXinPay(mHandler);
        }
    }

    /**
     * Static, so the handler keeps no reference to the presenter. For SDK_PAY_FLAG, obj must be a
     * Map<String, String> of result fields; other message codes are ignored.
     */
    private static class MyHandle extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtils.e(TAG, "======payResult==返回支付结果==");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayUtils.succeedPay();
                    } else {
                        PayUtils.faildPay();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private MyHandle mHandler;
    private boolean doHideEditStyleMothEnd;



    private final class DownHtmlSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            LogUtils.i("DownHtmlSubscriber", "onCompleted()");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            showRetry();
            LogUtils.i("DownHtmlSubscriber", e.getMessage());
        }

        @Override
        public void onNext(String html) {
            super.onNext(html);
            LogUtils.i("DownHtmlSubscriber", "onNext: " + html);
            if (html != null && !html.isEmpty()) {
                File file = new File(html);
                if (file.exists() && webEditView != null) {
                    isDownHtmlOK = true;
                    webEditView.loadUrl("file://" + html);
                } else {
                    hideLoading();
                    showRetry();
                }
            } else {
                hideLoading();
                showRetry();
            }


        }
    }

    /**
     * A null result or an error shows the network error message; otherwise the count picks the
     * route in navToName.
     */
    private class GetScreenListSubscriber extends DefaultSubscriber<DataScreenList> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideGetScreenListLoading();
            showToastText();
        }

        @Override
        public void onNext(DataScreenList dataScreenList) {
            super.onNext(dataScreenList);
            hideGetScreenListLoading();
            if (dataScreenList != null) {
                navToName(dataScreenList.getCount());
            } else {
                showToastText();
            }
        }
    }

    /**
     * The subscriber lists are tracked so commitDataFail can cancel them and are reset by
     * initSubscriberList.
     */
    private ArrayList<UploadAdareaSubscriber> uploadAdareaSubscriberArrayList;

    /**
     * errorCode 0 means the text was saved; its programId is kept for the per-screen sends and for
     * toSendStatusActivity.
     */
    private final class UploadAdareaSubscriber extends DefaultSubscriber<DataUploadAdarea> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogUtils.i(TAG, e.getMessage());
            LogUtils.e("sendprogreamfaile", "==UploadAdarea====onError===" + e.getMessage());
            commitDataFail();
        }

        @Override
        public void onNext(DataUploadAdarea dataUploadAdarea) {
            LogUtils.i(TAG, dataUploadAdarea.errorCode + "");
            LogUtils.e("sendprogreamfaile", "==UploadAdarea====onNext===" + dataUploadAdarea.errorCode);
            if (dataUploadAdarea.errorCode == 0) {
                adSuccess = true;
                programId = dataUploadAdarea.programId;
                commitDataSuccess();
            } else {
                commitDataFail();
            }
        }
    }

    private ArrayList<UploadProgramImgSubscriber> uploadProgramImgSubscriberArrayList;

    /**
     * Direct screenshot upload; errorCode 0 sets programImgSuccess.
     */
    private final class UploadProgramImgSubscriber extends DefaultSubscriber<Common> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e("sendprogreamfaile", "==UploadProgramImg====onError===" + e.getMessage());
            commitDataFail();
        }

        @Override
        public void onNext(Common common) {
            LogUtils.e("sendprogreamfaile", "==UploadProgramImg====onNext===" + common.errorCode);
            if (common.errorCode == 0) {
                programImgSuccess = true;
                commitDataSuccess();
            } else {
                commitDataFail();
            }
        }
    }


    private ArrayList<UploadImgSubscriber> uploadImgSubscriberArrayList;

    /**
     * Direct image upload; each errorCode 0 takes one from imgSuccessNum.
     */
    private final class UploadImgSubscriber extends DefaultSubscriber<Common> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e("sendprogreamfaile", "==UploadImg====onError===" + e.getMessage());
            commitDataFail();
        }

        @Override
        public void onNext(Common common) {
            LogUtils.e("sendprogreamfaile", "==UploadImg====onNext===" + common.errorCode);
            if (common.errorCode == 0) {
                imgSuccessNum--;
                commitDataSuccess();
            } else {
                commitDataFail();
            }
        }
    }

    /**
     * Holds its screen so the check result is filed against it; errors and null results count as
     * failure.
     */
    private class GetCheckProgramSubscriber extends DefaultSubscriber<Common> {
        private final ScreenListBeanModel screenListBeanModel;

        public GetCheckProgramSubscriber(ScreenListBeanModel screenListBeanModel) {

            this.screenListBeanModel = screenListBeanModel;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LogUtils.e(TAG, "======GetCheckProgramSubscriber==onError=" + e.getMessage());
            recordSendResult(screenListBeanModel, false);
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            if (common != null) {
                LogUtils.e(TAG, "======GetCheckProgramSubscriber==onNext=" + common.errorCode);
                if (common.errorCode == 0) {
                    recordSendResult(screenListBeanModel, true);

                } else {
                    recordSendResult(screenListBeanModel, false);
                }
            } else {
                recordSendResult(screenListBeanModel, false);
            }
        }
    }


    /**
     * Code 0 records success; code 6001 and transport errors lead to IsUpDataProgramSuccess for a
     * check; any other code records failure.
     */
    private final class SendProgramSubscriber extends DefaultSubscriber<Common> {
        private ScreenListBeanModel screenListBeanModel;

        public SendProgramSubscriber(ScreenListBeanModel screenListBeanModel) {
            this.screenListBeanModel = screenListBeanModel;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e("sendprogreamfaile", "==SendProgram====onError===" + e.getMessage());
            IsUpDataProgramSuccess(screenListBeanModel, userId, screenListBeanModel.getTeid(), programId);
        }

        @Override
        public void onNext(Common common) {
            LogUtils.e("sendprogreamfaile", "==SendProgram====onNext===" + common.errorCode);
            if (common.errorCode == 0) {
                recordSendResult(screenListBeanModel, true);
            } else if (common.errorCode == 6001) {
                IsUpDataProgramSuccess(screenListBeanModel, userId, screenListBeanModel.getTeid(), programId);
            } else {
                recordSendResult(screenListBeanModel, false);
            }
        }
    }

    /**
     * Set by setEditPicture and sent with the screenshot MD5 check.
     */
    private int imgClickCount;

    /**
     * Carries everything a later FTP upload and its record need. errorCode 0 counts the resource
     * as done without an FTP upload: 'img' lowers imgSuccessNum, other types set
     * programImgSuccess. Any other code must bring FTP URL, user and password, with the port
     * falling back to 0 when missing; without them, or on a null result or error, the commit
     * fails.
     */
    private class MD5Subscriber extends DefaultSubscriber<DataMD5> {
        private final String clickCount;
        private final String groupId;
        private final String resourceType;
        private final int parseIndex;
        private final int parseEd_id;
        private final String md5ByFile;
        private final String newName;
        private final String absolutePath;
        private final long length;

        public MD5Subscriber(String clickCount, String groupId, String resourceType, String md5ByFile, int parseIndex, int parseEd_id, String newName, String absolutePath, long length) {
            this.clickCount = clickCount;
            this.groupId = groupId;
            this.resourceType = resourceType;
            this.md5ByFile = md5ByFile;
            this.parseIndex = parseIndex;
            this.parseEd_id = parseEd_id;
            this.newName = newName;
            this.absolutePath = absolutePath;
            this.length = length;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e(TAG, "===验证文件 失败==onError=" + e.getMessage());
            commitDataFail();
        }

        @Override
        public void onNext(DataMD5 dataMD5) {
            super.onNext(dataMD5);
            Log.i(TAG, "===验证文件==onNext=isnull=" + (dataMD5 == null) + (dataMD5 != null ? dataMD5.errorCode : ""));
            if (dataMD5 != null) {
                if (dataMD5.errorCode == 0) {
                    if ("img".equals(resourceType)) {
                        imgSuccessNum--;
                    } else {
                        programImgSuccess = true;
                    }
                    commitDataSuccess();
                } else {
                    String ftpUsername = dataMD5.ftpUsername;
                    String ftpUrl = dataMD5.ftpUrl;
                    String ftpPassword = dataMD5.ftpPassword;
                    int ftpPort = dataMD5.ftpPort == null || "".equals(dataMD5.ftpPort) ? 0 : Integer.parseInt(dataMD5.ftpPort);
                    Log.i(TAG, "=can ptfUploadData=" + (ftpPassword != null && ftpUrl != null && ftpUsername != null
                            && !"".equals(ftpPassword) && !"".equals(ftpUrl) && !"".equals(ftpUsername)));
                    Log.i(TAG, "ftpUrl: " + ftpUrl + "ftpUsername: " + ftpUsername);
                    if (ftpPassword != null && ftpUrl != null && ftpUsername != null
                            && !"".equals(ftpPassword) && !"".equals(ftpUrl) && !"".equals(ftpUsername)) {
                        ptfUploadData(ftpUrl, ftpUsername, ftpPassword, ftpPort, newName, absolutePath, md5ByFile,
                                length, clickCount, groupId, resourceType, parseIndex, parseEd_id);
                    } else {
                        commitDataFail();
                    }
                }
            } else {
                commitDataFail();
            }

        }
    }
    private ArrayList<MD5Subscriber> md5SubscriberArrayList;

    /**
     * Last step of an FTP upload: a successful record counts the resource like the MD5 shortcut
     * does, anything else fails the commit.
     */
    private class SaveUploadResourceMsgSubscriber extends DefaultSubscriber<DataSaveUploadResource> {
        private final String ftpPassword;
        private final String ftpUrl;
        private final int ftpPort;
        private final String ftpUsername;
        private final String clickCount;
        private final String groupId;
        private final String resourceType;
        private final String md5;
        private final int parseIndex;
        private final int parseEd_id;
        private final String newName;
        private final String absolutePath;
        private final long length;

        public SaveUploadResourceMsgSubscriber(String ftpUrl, String ftpUsername, String ftpPassword,
                                               int ftpPort, String newName, String absolutePath,
                                               String md5, long length, String clickCount,
                                               String groupId, String resourceType, int parseIndex, int parseEd_id) {
            this.ftpPassword = ftpPassword;
            this.ftpUrl = ftpUrl;
            this.ftpPort = ftpPort;
            this.ftpUsername = ftpUsername;
            this.clickCount = clickCount;
            this.groupId = groupId;
            this.resourceType = resourceType;
            this.md5 = md5;
            this.parseIndex = parseIndex;
            this.parseEd_id = parseEd_id;
            this.newName = newName;
            this.absolutePath = absolutePath;
            this.length = length;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e(TAG, "=服务器保存资源==onError==" + e.getMessage());
            commitDataFail();
        }

        @Override
        public void onNext(DataSaveUploadResource dataSaveUploadResource) {
            super.onNext(dataSaveUploadResource);
            Log.i(TAG, "=服务器保存资源=onNext==isnull==" + (dataSaveUploadResource == null) + "==="
                    + (dataSaveUploadResource != null ? dataSaveUploadResource.errorCode : ""));
            if (dataSaveUploadResource != null && dataSaveUploadResource.errorCode == 0) {
                if ("img".equals(resourceType)) {
                    imgSuccessNum--;
                } else {
                    programImgSuccess = true;
                }
                commitDataSuccess();
            } else {
                commitDataFail();
            }
        }
    }

    private ArrayList<SaveUploadResourceMsgSubscriber> saveUploadResourceMsgSubscriberArrayList;


    /**
     * endVideo is set once uploadVideo has filtered the videos; programUpLoads waits for it only
     * when modelHasVideoEdit is set.
     */
    private boolean endVideo = false;
    /**
     * Set by downloadThumbs or uploadVideo and not reset anywhere in this class.
     */
    private boolean modelHasVideoEdit = false;

    /**
     * A non-null JSON marks the template as having video and starts downloading videos and thumbs
     * through the shared image use case.
     */
    public void downloadThumbs(String json) {
        if (json != null) {
            modelHasVideoEdit = true;
            jsVedioThumbsModel = new Gson().fromJson(json, JsVedioThumbsModel.class);
            videoAndThumbsDownHelper.downVideoAndThumbs(downloadImgUseCase, jsVedioThumbsModel);
        }
    }

    @Override
    public void toLocalThumbs(String json) {
        if (webEditView != null) {
            Log.i(TAG, "设置本地化视频图片： " + json);
            Log.i(TAG, "====thread name=" + Thread.currentThread().getName());
            webEditView.setThumbs(json);
        }
    }

    /**
     * Set by releaseClick when a release waits on thumbs; setDownLoadEnd acts only while it is
     * set.
     */
    private boolean thumbsDoneMastRelease;
    private boolean thumbsDownLoadSucceed;

    /**
     * On success releaseClick runs again and re-checks all download states rather than going
     * straight to the screen list; on failure the wait is dropped and the failure shown.
     */
    @Override
    public void setDownLoadEnd(int state) {
        //0 下载成功，其他为失败
        thumbsDownLoadSucceed = state == 0;

        if (thumbsDoneMastRelease) {
            hideLoadingRelease();
            if (thumbsDownLoadSucceed) {
                releaseClick();
            } else {
                showReleaseFail();
                thumbsDoneMastRelease = false;
            }
        }

    }

    /**
     * Set by editVideo when opening the video editor has to wait for the video download.
     */
    private boolean videoDoneMastEdit;
    private boolean videoDownLoadSucceed;

    /**
     * Mirrors setDownLoadEnd: success opens the video editor, failure shows a message and drops
     * the wait.
     */
    @Override
    public void setDownLoadVideoEnd(int state) {
        //0 下载成功，其他为失败
        videoDownLoadSucceed = state == 0;
        if (videoDoneMastEdit) {
            hideLoadingVideo();
            if (videoDownLoadSucceed) {
                videoEditClick();
            } else {
                showLoadVideoFail();
                videoDoneMastEdit = false;
            }
        }
    }

    @Override
    public void beginDownLoadVideo() {
        if (videoAndThumbsDownHelper != null) {
            videoAndThumbsDownHelper.beginDownLoadVideo(getDownLoadVideo);
        }
    }

    /**
     * jsVedioFromJsModel2 holds the element being edited; upload_jsVedioFromJsModel2 holds the
     * filtered set uploaded at publish.
     */
    private JsVedioFromJsModel2 jsVedioFromJsModel2;
    private JsVedioFromJsModel2 upload_jsVedioFromJsModel2;
    private JsVedioThumbsModel jsVedioThumbsModel;

    /**
     * State 0 opens the editor now, state 1 downloads again and waits, and state 10 only waits,
     * starting no new download; other states do nothing.
     */
    public void editVideo(String json) {
        if (json != null) {
            jsVedioFromJsModel2 = new Gson().fromJson(json, JsVedioFromJsModel2.class);
            int downVideoState = videoAndThumbsDownHelper.getDownVideoState();
            Log.i(TAG, "====downVideoState==" + downVideoState);
            switch (downVideoState) {
                case 0:
                    videoEditClick();
                    break;
                case 1:
                    if (videoAndThumbsDownHelper != null) {
                        showLoadingVideo();
                        videoDoneMastEdit = true;
                        videoAndThumbsDownHelper.reDownLoadVideo(getDownLoadVideo);
                    }
                    break;
                case 10:
                    videoDoneMastEdit = true;
                    showLoadingVideo();
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Counts video editor openings; sent with each video callback to the page and with each video
     * and thumb upload.
     */
    private int clickCount = 0;

    /**
     * Swaps in the helper's version of the element from getJsNetVedioFromJsModel2 before opening
     * the editor, and raises clickCount.
     */
    private void videoEditClick() {
        if (videoAndThumbsDownHelper != null) {
            jsVedioFromJsModel2 = videoAndThumbsDownHelper.getJsNetVedioFromJsModel2(jsVedioFromJsModel2);
            if (webEditView != null) {
                ++clickCount;
                Log.i(TAG, "===弹出编辑视频弹窗==" + jsVedioFromJsModel2);
                webEditView.toEditVideo(jsVedioFromJsModel2);
            }
        }
    }

    /**
     * Maps each downloaded thumb URL to its video URL. For every entry back from the editor, a
     * known thumb takes the mapped video, otherwise the entry's own video_url is used: with t1
     * mapped to v1, entries t1 and t2 give (t1, v1) and (t2, t2's video_url). Without a download
     * list only ed_id and clickCount go back to the page.
     */
    public void getJsVideoModel(JsVedioFromJsModel2 jsVedioFromJsModel22) {
        isEdited = true;
        if (videoAndThumbsDownHelper != null) {
            List<JsVedioThumbsModelBean> jsVedioToJsModel = videoAndThumbsDownHelper.getJsVedioToJsModel();
            if (jsVedioToJsModel != null) {
                List<JsVedioFromJsModel2.UrlsBean> urls = jsVedioFromJsModel22.getUrls();
                if (urls != null) {

                    // thumbs url -> video url of the downloaded videos
                    HashMap<String, String> thumbsMap = new HashMap<>();
                    for (JsVedioThumbsModelBean jsVedioThumbsModelBean : jsVedioToJsModel) {
                        thumbsMap.put(jsVedioThumbsModelBean.getThumbs_url(), jsVedioThumbsModelBean.getVideo_url());
                    }

                    for (JsVedioFromJsModel2.UrlsBean urlsBean : urls) {
                        Log.i(TAG, "===urlsBean==" + urlsBean);
                    }

                    for (JsVedioFromJsModel2.UrlsBean urlsBean : urls) {
                        JsVedioToJsModel jsVedioToJsModel1 = new JsVedioToJsModel();
                        jsVedioToJsModel1.setClickCount(clickCount);
                        if (thumbsMap.containsKey(urlsBean.getUrl())) {
                            jsVedioToJsModel1.setThumbs_url(urlsBean.getUrl());
                            jsVedioToJsModel1.setVideo_url(thumbsMap.get(urlsBean.getUrl()));
                            jsVedioToJsModel1.setEd_id(jsVedioFromJsModel22.getEd_id());
                            jsVedioToJsModel1.setVideo_index(urlsBean.getIndex());
                        } else {
                            jsVedioToJsModel1.setThumbs_url(urlsBean.getUrl());
                            jsVedioToJsModel1.setVideo_url(urlsBean.getVideo_url());
                            jsVedioToJsModel1.setEd_id(jsVedioFromJsModel22.getEd_id());
                            jsVedioToJsModel1.setVideo_index(urlsBean.getIndex());
                        }
                        if (webEditView != null) {
                            Log.i(TAG, "====编辑完成回调js==" + jsVedioToJsModel1);
                            webEditView.callBackEditVideo(new Gson().toJson(jsVedioToJsModel1));
                        }
                    }

                }
            } else {
                if (webEditView != null) {
                    JsVedioToJsModel jsVedioToJsModel1 = new JsVedioToJsModel();
                    jsVedioToJsModel1.setClickCount(clickCount);
                    jsVedioToJsModel1.setEd_id(jsVedioFromJsModel22.getEd_id());
                    webEditView.callBackEditVideo(new Gson().toJson(jsVedioToJsModel1));
                }
            }
        }
    }

    /**
     * Keeps the raw JSON for saveProgram and marks the template as having video. Parsing runs on
     * io; on the main thread the helper's filtRateUpVideo2 picks the upload set, endVideo is set
     * and programUpLoads is tried.
     */
    public void uploadVideo(String json) {
        modelHasVideoEdit = true;
        upLoadVideoJson = json;
        Observable.just(json).map(new Func1<String, JsVedioFromJsModel2>() {

            @Override
            public JsVedioFromJsModel2 call(String s) {
                if (json != null) {
                    jsVedioFromJsModel2 = new Gson().fromJson(json, JsVedioFromJsModel2.class);
                    return jsVedioFromJsModel2;
                }
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<JsVedioFromJsModel2>() {
            @Override
            public void call(JsVedioFromJsModel2 jsVedioFromJsModel22) {
                if (videoAndThumbsDownHelper != null) {
                    upload_jsVedioFromJsModel2 = videoAndThumbsDownHelper.filtRateUpVideo2(jsVedioFromJsModel22);
                    Log.i(TAG, "上传前筛选后的视频对象：" + upload_jsVedioFromJsModel2);
                }
                endVideo = true;
                programUpLoads();
            }
        });

    }

    /**
     * With nothing to upload it goes straight to saveProgram; otherwise videos and their thumbs go
     * up one pair at a time from index 0, using the upload set's own group and element ids.
     */
    public void upLoadVideoAndThumb() {
        if (upload_jsVedioFromJsModel2 != null && upload_jsVedioFromJsModel2.getUrls().size() > 0) {
            showSaveLoading(webEditView.context().getString(R.string.up_program_video));
            userId = PreferencesUtils.getString(context(), "userId");
            List<JsVedioFromJsModel2.UrlsBean> urls = upload_jsVedioFromJsModel2.getUrls();
            String groupId = upload_jsVedioFromJsModel2.getGroupId();
            String ed_id = upload_jsVedioFromJsModel2.getEd_id();
            upLoadOneVideoAndThumb(urls, groupId, ed_id, 0);
        } else {
            saveProgram();
        }
    }

    /**
     * index must lie inside urls. A missing local video file fails the whole commit; otherwise the
     * result for this index arrives in UpLoadVideoSubscriber.
     */
    private void upLoadOneVideoAndThumb(final List<JsVedioFromJsModel2.UrlsBean> urls, final String groupId, final String ed_id, final int index) {
        JsVedioFromJsModel2.UrlsBean urlsBean = urls.get(index);
        File file = new File(urlsBean.getVideo_url());
        if (file.exists()) {
            ((GetUpLoadVideo) getUpLoadVideo).setData(urlsBean.getVideo_url(), userId, groupId, ed_id, urlsBean.getIndex(), clickCount);
            Log.e("sendprogreamfaile", "==upLoadOneVideoAndThumb" + "视频参数==" + "video_url=" + urlsBean.getVideo_url() + "=userid :" + userId + "==groupId:" + groupId + "==ed_id:" + ed_id + "==index:" + urlsBean.getIndex() + "==clickCount:" + clickCount);
            getUpLoadVideo.execute(new UpLoadVideoSubscriber(urls, groupId, ed_id, index));
        } else {
            Log.e(TAG, "文件不存在：2" + urlsBean.getVideo_url());
            commitDataFail();
        }
    }

    /**
     * Keeps the list and position to continue the chain. On success the thumb at the same index is
     * uploaded with the returned materialId; a missing thumb file or any error fails the commit.
     */
    class UpLoadVideoSubscriber extends DefaultSubscriber<DataUpLoadVideo> {
        private List<JsVedioFromJsModel2.UrlsBean> urls;
        private String groupId;
        private String ed_id;
        private int index;

        public UpLoadVideoSubscriber(List<JsVedioFromJsModel2.UrlsBean> urls, String groupId, String ed_id, int index) {
            this.urls = urls;
            this.groupId = groupId;
            this.ed_id = ed_id;
            this.index = index;

        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("sendprogreamfaile", "视频上传失败：" + e.getMessage());
            commitDataFail();
        }

        @Override
        public void onNext(DataUpLoadVideo dataUpLoad) {
            super.onNext(dataUpLoad);
            if (dataUpLoad != null && dataUpLoad.errorCode == 0) {
                Log.e("sendprogreamfaile", "视频上传成功：" + index);
                JsVedioFromJsModel2.UrlsBean urlsBean = urls.get(index);
                File file = new File(urlsBean.getUrl());
                if (file.exists()) {
                    ((GetUploadThumb) getUpLoadThumb).setData(urlsBean.getUrl(), userId, groupId, ed_id, dataUpLoad.materialId, urlsBean.getIndex(), clickCount);
                    Log.e("sendprogreamfaile", "==upLoadOneVideoAndThumb" + "图片参数==" + "url=" + urlsBean.getUrl() + "=userid :" + userId + "==groupId:" + groupId + "==ed_id:" + ed_id + "==index:" + urlsBean.getIndex() + "==clickCount:" + clickCount + "==materialId:" + dataUpLoad.materialId);
                    getUpLoadThumb.execute(new UpLoadThumbSubsric(urls, groupId, ed_id, index));
                } else {
                    Log.e(TAG, "文件不存在：1" + urlsBean.getUrl());
                    commitDataFail();
                }
            } else {
                commitDataFail();
            }
        }
    }

    /**
     * Ends one pair: after the last index saveProgram sends to the screens, otherwise the next
     * pair starts. Example with 3 entries: thumbs 0 and 1 move on to 1 and 2, and thumb 2 finds
     * size 3 equal to 2 + 1 and calls saveProgram.
     */
    class UpLoadThumbSubsric extends DefaultSubscriber<DataUpLoad> {
        private List<JsVedioFromJsModel2.UrlsBean> urls;
        private String groupId;
        private String ed_id;
        private int index;

        public UpLoadThumbSubsric(List<JsVedioFromJsModel2.UrlsBean> urls, String groupId, String ed_id, int index) {
            this.urls = urls;
            this.groupId = groupId;
            this.ed_id = ed_id;
            this.index = index;

        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("sendprogreamfaile", "视频图片上传失败：" + e.getMessage());
            commitDataFail();
        }

        @Override
        public void onNext(DataUpLoad dataUpLoad) {
            super.onNext(dataUpLoad);
            if (dataUpLoad != null && dataUpLoad.errorCode == 0) {
                Log.e("sendprogreamfaile", "视频图片上传成功：" + index);
                if (urls.size() == index + 1) {
                    saveProgram();
                } else {
                    upLoadOneVideoAndThumb(urls, groupId, ed_id, ++index);
                }
            } else {
                commitDataFail();
            }
        }
    }

    public void hideLoadingVideo() {
        if (webEditView != null) {
            webEditView.hideLoadingVideo();
        }
    }

    public void showLoadVideoFail() {
        if (webEditView != null) {
            webEditView.showMsg(context().getString(R.string.video_load_fail));
        }
    }

    public void showLoadingVideo() {
        if (webEditView != null) {
            webEditView.showLoadingVideo();
        }
    }
}
