/*
 * Drives a WebEditView through two modes: editing an existing program, or publishing from a store
 * template. onProgramLoaded or onTemplateLoaded picks the mode and page URL, and initialize then
 * switches to the program tab once. After that, tryLoadContent or forceLoadContent saves through
 * the view at most once. currentStep records the active tab and decides whether resume, pause and
 * toggleLoading touch the preview or the web bar. attachView must come first, since most methods
 * dereference view.
 */
package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.talrarex.adver.data.net.AdverClient;
import com.talrarex.adver.presentation.model.model.JsImgToJsModel;
import com.talrarex.adver.presentation.model.model.JsImgToJsModelSingle;
import com.talrarex.adver.presentation.model.model.JsTextModel;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.view.WebEditView;
import com.talrarex.adver.presentation.view.fragment.ScreenFragment;
import com.talrarex.showmaker.R;

/**
 * 这里用来处理 发布、设置相关逻辑
 */

public class WebPresenter {
    private WebEditView view;
    private String editProgramUrl;

    /**
     * Stays zero until the first tab switch, so before initialize, onResume, onPause and
     * toggleLoading do nothing. Afterwards it holds firstStep for the model tab or secondStep for
     * the program tab.
     */
    private int currentStep;

    private StoreTemplateModel storeTemplate;

    /**
     * Both prefixes read AdverClient.host once, when the presenter is created, and the id is
     * appended as it is.
     */
    private final String modelUrlPrefix = "http://" + AdverClient.host + "/apm-web/m/mobile/viewModel?model_id=";
    private final String editUrlPrefix = "http://" + AdverClient.host + "/apm-web/m/mobile/editProgram?program_id=";
    private final String uploadImgFolder = "upload_img";
    private final String imageSuffix = ".jpeg";
    private final String editImgFolder = "edit_img";
    private final int firstStep = 1;
    private final int secondStep = 2;
    private String programId;
    private String programTitle;
    /**
     * 判断是program的saveAs页面还是模版页面
     */
    private boolean isProgram = false;
    /**
     * 页面上的模版名称
     */
    private String templateTitle = "";
    private ProgramListBeanModel programBean;

    private boolean dataLoaded = false;
    private boolean saveInProgress = false;
    private boolean uploadInProgress = false;
    private boolean downloadInProgress = false;
    private boolean autoLoad = false;
    private boolean initialized = false;
    private boolean loadingVisible = false;
    private boolean firstLaunch = true;

    public WebPresenter() {
    }

    public void attachView(WebEditView view) {
        this.view = view;
    }

    public void onProgramLoaded(String programId, String programTitle, ProgramListBeanModel programBean) {
        isProgram = true;
        // A ret of 1 selects orientation 1, and every other value selects 0. The stored id and
        // title are used later by loadContent. getContext needs the view to be attached.
        if (programBean.getRet() == 1) {
            this.view.setOrientation(1);
        } else {
            this.view.setOrientation(0);
        }
        this.view.setTitleText(getContext().getString(R.string.program_update_for_screen));
        this.editProgramUrl = editUrlPrefix + programId;
        this.programId = programId;
        this.programTitle = programTitle;
        this.programBean = programBean;
        this.view.loadUrl(editProgramUrl);
        this.view.showLoading();
    }

    public void onTemplateLoaded(StoreTemplateModel storeTemplate, String templateTitle, String programTitle) {
        this.templateTitle = templateTitle;
        this.programTitle = programTitle;
        isProgram = false;
        if (storeTemplate.getRet() == 1) {
            this.view.setOrientation(1);
        } else {
            this.view.setOrientation(0);
        }
        this.view.setTitleText(getContext().getString(R.string.release));

        this.storeTemplate = storeTemplate;
        this.view.loadUrl(modelUrlPrefix + this.storeTemplate.getModelId());
        this.view.showLoading();
    }

    public void handleIntent(Intent intent) {
        this.view.startScreenForResult(intent);
    }

    public void dismissFirstLaunchHint() {
        // Runs only on the first call. It sets loadingVisible to true, so the next toggle in the
        // second step passes true to animateWebBar.
        if (firstLaunch) {
            firstLaunch = false;
            this.view.animateWebBar(false, 1000);
            loadingVisible = true;
        }
    }

    public void onResume() {
        if (currentStep == secondStep) {
            this.view.startPreview();
        }
    }

    public void onPause() {
        if (currentStep == secondStep) {
            this.view.stopPreview();
        }
    }

    public void initialize() {
        // The view check makes a call made before attachView harmless. initialized then stays
        // false, so a later call still runs. Switching to the program tab sets currentStep to
        // secondStep.
        if (!initialized && view != null) {
            hideLoading();
            this.view.enableButtons();
            switchToProgramTab();
            initialized = true;
        }
    }

    /**
     * Loads at most once per presenter, because nothing resets dataLoaded. When there are no
     * screens it offers to add one and leaves dataLoaded false, so a later call can try again.
     * forceLoadContent skips the screen check.
     */
    public void tryLoadContent() {
        if (initialized && !dataLoaded) {
            if (ScreenFragment.getScreenListCount() == 0) {
                this.view.showModifyDialog();
            } else {
                loadContent();
            }
        }
    }

    public void forceLoadContent() {
        if (initialized && !dataLoaded) {
            loadContent();
        }
    }

    private void loadContent() {
        // dataLoaded is set before the view call, so a nested or repeated call to tryLoadContent
        // or forceLoadContent does nothing. isProgram, set by whichever of onProgramLoaded and
        // onTemplateLoaded ran last, chooses between saving with the stored program id and title
        // and saving without arguments.
        dataLoaded = true;
        uploadInProgress = false;
        saveInProgress = false;
        downloadInProgress = false;
        if (isProgram) {
            this.view.saveProgramWithArgs(programId, programTitle);
        }
        else {
            this.view.saveProgram();
        }
    }

    /**
     * Only forwards to startQrCapture; no error is shown here.
     */
    public void showNetworkError() {
        this.view.startQrCapture();
    }

    public void onPageLoaded() {
        this.view.showExitDialog();
    }

    public void onPageStarted() {
        this.view.closeScreen();
    }

    public void toggleLoading() {
        if (currentStep == secondStep) {
            toggleLoadingVisible();
        }
    }

    /**
     * The value is passed before it is flipped. With loadingVisible true, the call is
     * animateWebBar(true, 0) and the flag becomes false, so the next toggle sends false.
     */
    private void toggleLoadingVisible() {
        this.view.animateWebBar(loadingVisible, 0);
        loadingVisible = !loadingVisible;
    }

    public void refreshModelTab() {
        if (initialized) {
            switchToModelTab();
        }
    }

    public void refreshProgramTab() {
        if (initialized) {
            switchToProgramTab();
        }
    }

    /**
     * On the model tab the preview is stopped and currentStep becomes firstStep, so onResume does
     * not restart the preview. The program tab below mirrors this and sets secondStep.
     */
    private void switchToModelTab() {
        this.view.stopPreview();
        this.view.showPreviewButton();
        this.view.hideEditButton();
        currentStep = firstStep;
        this.view.hideWebClickLayout();
    }

    private void switchToProgramTab() {
        this.view.startPreview();
        this.view.showEditButton();
        this.view.hidePreviewButton();
        currentStep = secondStep;
        this.view.showWebClickLayout();
    }

    public void sendImagesToJs(JsImgToJsModel jsImgToJsModel) {
        try {
            // Sends the image entries held in the shared JsImgToJsModelSingle as Gson JSON, one
            // invokePictureCallback per entry, then clears the singleton so they are not sent
            // twice. A null list sends and clears nothing. If an entry throws, clear is skipped
            // and the entries stay for the next call.
            JsImgToJsModelSingle mJsImgToJsModelSingle = JsImgToJsModelSingle.getInstance();
            if (mJsImgToJsModelSingle.jsImgToJsModelBeanList != null) {
                int length = mJsImgToJsModelSingle.jsImgToJsModelBeanList.size();
                for (int i = 0; i < length; i++) {
                    String jsImgToJsModelJSon1 = new Gson().toJson(mJsImgToJsModelSingle.jsImgToJsModelBeanList.get(i));
                    this.view.invokePictureCallback(jsImgToJsModelJSon1);
                }
                mJsImgToJsModelSingle.clear();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendTextToJs(JsTextModel jsTextModel) {
        try {
            // Any exception from serialization or the view call is printed and swallowed, so the
            // caller is not told that the text failed to reach the page.
            String jsonTextModel = new Gson().toJson(jsTextModel);
            this.view.invokeEditCallback(jsonTextModel);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        this.view.hideLoading();
    }

    public void showRetry() {
        this.view.showRetry();
    }

    public void detach() {
        // After detach, methods that reach the view fail until attachView is called again;
        // initialize is the only method that checks for a missing view.
        this.view = null;
    }

    private Context getContext() {
        return this.view.context();
    }

}
