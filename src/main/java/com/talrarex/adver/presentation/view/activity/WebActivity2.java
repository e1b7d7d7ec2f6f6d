/*
 * Hosts a program-editing web page: a MyWebView shows what WebPresenter2 loads, under a floating
 * bar of edit, preview, release, pay and back buttons. Button clicks, and page script calls
 * through the JsToAndroid interface, go to the presenter. The presenter answers through the view
 * interfaces by toggling views and dialogs, starting child activities, or running
 * javascript:EDIT_PROGRAM functions in the page. Child results come back in onActivityResult by
 * request code and go to the presenter. onCreate must build the Dagger component and inject before
 * any presenter call, and onDestroy destroys and nulls the WebView.
 */
package com.talrarex.adver.presentation.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.talrarex.adver.presentation.internal.di.components.ProgramCommitComponent;
import com.talrarex.adver.presentation.model.model.JsImageFromJsModel2;
import com.talrarex.adver.presentation.model.model.JsImgToJsModel;
import com.talrarex.adver.presentation.model.model.JsTextModel;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListSelectModel;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.presenter.WebPresenter2;
import com.talrarex.adver.presentation.util.qclCopy.BlurBehind;
import com.talrarex.adver.presentation.util.qclCopy.OnBlurCompleteListener;
import com.talrarex.adver.presentation.view.DialogClickView;
import com.talrarex.adver.presentation.view.WebEditView2;
import com.talrarex.adver.presentation.view.WebEditView2_1;
import com.talrarex.adver.presentation.view.component.zxing.CaptureActivity;
import com.talrarex.adver.presentation.view.dialog.ReleaseFaildDialog;
import com.talrarex.adver.presentation.view.dialog.ReleaseResultDialog2;
import com.talrarex.adver.presentation.view.dialog.SimpleDialog;
import com.talrarex.adver.presentation.view.dialog.SimpleDialog2;
import com.talrarex.adver.presentation.view.fragment.PayDialogFragment;
import com.talrarex.adver.presentation.view.fragment.PicListDialogFragment;
import com.talrarex.adver.presentation.view.widget.MyWebView;
import com.talrarex.adver.presentation.view.widget.WebFrameLayout;
import com.talrarex.showmaker.R;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class WebActivity2 extends BaseActivity implements DialogClickView, WebEditView2
         ,WebEditView2_1, PicListDialogFragment.PicListener {

    /**
     * Request codes for child activities; onActivityResult switches on them.
     */
    private static final int TEXT_REQUEST = 1;
    private static final int PICTURE_REQUEST = 2;
    private static final int VIDEO_REQUEST = 3;
    private static final int NAV_TO_SCAN = 4;
    private static final int NAV_TO_SCREEN_NAME = 5;
    private static final int NAV_TO_PROGRAM_NAME = 6;
    private static final int NAV_TO_SCREEN_SELECT = 7;

    /**
     * FLAG serves as the log tag and as the intent extra key for the caller's name, which onCreate
     * switches on. It is also handed to toSendStatusActivity.
     */
    private static final String FLAG = "WebActivity";
    public static final String TAG = "WebActivity";

    private final int REQUEST_PERMISSION = 1000;
    /**
     * Edit and preview share one timestamp and release keeps its own. Both start at 0, so the
     * first click always passes the 800 ms check.
     */
    private long editAndPreviewTime;
    private long releaseClickTime;
    public static final int GIVE_UP_MODIFY = 12345; // 不保存就退出
    public static final int ADD_SCREEN_NOW = 12346; // 去添加屏幕

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_TEID = "teid";
    /**
     * pd backs the image-loading wait and pdRelease the release wait. Each is set to null when
     * hidden, so the next show builds a new dialog with its dismiss listener.
     */
    ProgressDialog pd;
    ProgressDialog pdRelease;
    /**
     * These fields are written by the generated WebActivity2$$ViewBinder during ButterKnife.bind
     * and set to null by unbind. They therefore stay package-visible and are null after onDestroy.
     */
    @Bind(R.id.rl_progress)
    RelativeLayout rl_progress;
    @Bind(R.id.rl_retry)
    RelativeLayout rl_retry;
    @Bind(R.id.webView)
    MyWebView mWebView;
    @Bind(R.id.web_frame)
    WebFrameLayout webFrameLayout;
    @Bind(R.id.web_bar_layout)
    RelativeLayout rl_web_bar;
    @Bind(R.id.rl_web_click)
    RelativeLayout rl_web_click;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.tv_preview)
    TextView tv_preview;
    @Bind(R.id.tv_release)
    TextView tv_release;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.ib_back)
    ImageButton ib_back;

    ReleaseResultDialog2 rrD;
    private ReleaseFaildDialog releaseFaildDialog;
    /**
     * Assigned by programCommitComponent.inject in onCreate and null before that point.
     */
    WebPresenter2 webPresenter;
    private ProgramCommitComponent programCommitComponent;
    /**
     * Shared by showSaveProgramLoading and showSendLoading, and dismissed by hideSendLoading
     * whichever of them showed it.
     */
    private ProgressDialog dialog;
    private ProgressDialog screenListPd;
    /**
     * A single PicListDialogFragment, reused across toEditPicture calls and dismissed in setImage.
     */
    private PicListDialogFragment editNameDialog;

    /**
     * Only assigned in onCreate's ProgramItemFragment branch, from the "program" extra;
     * navToSelectScreen reads its name.
     */
    private ProgramListBeanModel program = null;
    private PayDialogFragment payDialogFragment;

    /**
     * Packs the template model, the caller's name under FLAG, and teId; onCreate unpacks them with
     * the same keys.
     */
    public static Intent getCallingIntent(Context context, StoreTemplateModel list, String webActivity,
                                          String teId) {
        Intent intent = new Intent(context, WebActivity2.class);
        intent.putExtra(EXTRA_URL, list);
        intent.putExtra(FLAG, webActivity);
        intent.putExtra(EXTRA_TEID, teId);
        return intent;
    }

    /**
     * Carries only the caller's name, so onCreate's model branches read a null StoreTemplateModel
     * and pass it on.
     */
    public static Intent getCallingIntent(Context context, String webActivity) {
        Intent intent = new Intent(context, WebActivity2.class);
        intent.putExtra(FLAG, webActivity);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "JsToAndroid");

        webSettings.setPluginState(WebSettings.PluginState.ON);

        // A wide viewport with overview mode lays the page out at its declared width and zooms it
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);

        webSettings.setDefaultTextEncodingName("UTF-8");// 设置文本编码
        webSettings.setAllowUniversalAccessFromFileURLs(true);// 设置可以访问文件
        webSettings.setDomStorageEnabled(true); // 设置DOM storage API 功能是否打开，定义为T/F
        webSettings.setDatabaseEnabled(true); // 设置数据库API可用
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true); // 设置 Application Caches 缓存机制被启用
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);

        // Binding must come first because initWebSettings and the client setup below dereference
        // mWebView.
        ButterKnife.bind(this);

        initWebSettings();
        mWebView.setScrollbarFadingEnabled(true);
        // Both clients read activity.webPresenter only inside their callbacks, and nothing is
        // loaded before inject assigns it below.
        mWebView.setWebChromeClient(new WebActivity2$ChromeClient(this));
        mWebView.setWebViewClient(new WebActivity2$WebClient(this));
        this.initializeInjector(); // 需要先初始化注入，否则会空指针

        programCommitComponent.inject(this);
        webPresenter.setView(this);
        webPresenter.initData();

        Intent intent = getIntent();
        String string = intent.getStringExtra(FLAG);
        String teId = intent.getStringExtra(EXTRA_TEID);
        StoreTemplateModel model;

        // ProgramItemFragment opens an existing program from its name and serialized model.
        // AddProgramActivity and any other flag start from the template model in EXTRA_URL, with
        // identical calls.
        switch (string) {
            case "ProgramItemFragment":
                String name = intent.getStringExtra("programName");
                Bundle bundle = intent.getExtras();

                if (bundle != null) {
                    program = (ProgramListBeanModel) bundle.getSerializable("program");
                }

                webPresenter.initializeFromProgram(name, teId, program);

                break;
            case "AddProgramActivity":
                model = (StoreTemplateModel) intent.getSerializableExtra(EXTRA_URL);

                webPresenter.initializeFromModel(model, string, teId);

                break;
            default:
                model = (StoreTemplateModel) intent.getSerializableExtra(EXTRA_URL);

                webPresenter.initializeFromModel(model, string, teId);
                break;
        }

        webPresenter.setProgramImgDownHelperListener();
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

        // The presenter is destroyed before the WebView teardown, while mWebView is still set.
        webPresenter.destroy();

        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.stopLoading();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            unregisterForContextMenu(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

        BlurBehind.release();

        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed and left to the presenter, like the ib_back button; other keys
        // and actions fall through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    webPresenter.backClick();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the WebView and the activity, the reverse of onResume's
        // order.
        webPresenter.pause();
        if (mWebView != null)
            mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen routes the result for REQUEST_PERMISSION to doSomething or
        // doFailSomething.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webPresenter.resume();

        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @PermissionSuccess(requestCode = REQUEST_PERMISSION)
    public void doSomething() {
        // Runs when the camera permission requested by addScreenNow is granted, and opens the
        // scanner through the presenter's navToScan.
        Log.i(FLAG, "grant");
        webPresenter.navToScan();
    }

    @PermissionFail(requestCode = REQUEST_PERMISSION)
    public void doFailSomething() {
        Toast.makeText(context(), getString(R.string.permission_canera), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        /*
         * 只有在WebActivity第一次启动时执行悬浮按钮栏渐隐动画
		 */

        webPresenter.firstHideToolbar();
    }

    /**
     * translationY 0 shows the bar at its layout position, and minus its height slides it above
     * the top edge. For a 120 px bar, hiding animates to -120 on a decelerating curve.
     */
    public void hideOrShowToolbar(boolean show) {
        Log.i(FLAG, "" + rl_web_bar.getHeight());
        rl_web_bar.animate().translationY(show ? 0.0F : -rl_web_bar.getHeight())
                .setInterpolator(new DecelerateInterpolator(2.0F)).start();
    }

    @Override
    public void hideOrShowToolbar(boolean show, long delay) {
        // A negative delay does nothing. Otherwise start is never called, and the animation begins
        // on its own at the next frame after the start delay, as ViewPropertyAnimator does.
        if (delay >= 0L) {
            Log.i(FLAG, rl_web_bar.getHeight() + ": delay");
            rl_web_bar.animate().translationY(show ? 0.0F : -rl_web_bar.getHeight())
                    .setInterpolator(new DecelerateInterpolator(2.0F)).setStartDelay(delay);
        }
    }

    public boolean canBack() {
        return true;
    }

    @Override
    public Context context() {
        return getApplicationContext();
    }


    private void initializeInjector() {
        this.programCommitComponent = DaggerProgramCommitComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @OnClick(R.id.rl_retry)
    void retryClicked() {
        // The retry panel is hidden and the WebView shown before the presenter retries.
        hideRetry();
        webPresenter.retry();
    }

    @OnClick(R.id.web_frame)
    void webFrameClick() {
        webPresenter.webFrameClick();
    }

    @OnClick(R.id.rl_web_click)
    void webClick() {
        webPresenter.webClick();
    }

    @OnClick(R.id.tv_edit)
    void editClick() {
        // Clicks within 800 ms of the last accepted edit or preview click are dropped. Edit at
        // t=1000 and preview at t=1500 gives 500 < 800, so preview is ignored and the timestamp
        // stays 1000.
        long currentTime = System.currentTimeMillis();

        if (currentTime - this.editAndPreviewTime < 800L) {
            Log.i("temptime", "edit");
            return;
        }

        this.editAndPreviewTime = currentTime;

        webPresenter.editClick();

    }

    @Override
    public void hideEditStyle() {

        Log.i(FLAG, "hideEditStyle = " + Thread.currentThread().getName());
        Log.e(FLAG,"=========hideEditStyle===");

        // Tells the page script to leave editing through EDIT_PROGRAM.stopBeforeSend; loadUrl with
        // a javascript: URL runs the script in the current page.
        mWebView.loadUrl("javascript:EDIT_PROGRAM.stopBeforeSend()");

    }

    @OnClick(R.id.tv_preview)
    void previewClicked() {
        long currentTime = System.currentTimeMillis();

        if (currentTime - this.editAndPreviewTime < 800L) {
            Log.i("temptime", "preview");
        } else {
            this.editAndPreviewTime = currentTime;
            webPresenter.previewClick();
        }
    }

    @OnClick(R.id.tv_release)
    void releaseClicked() {
        // Uses its own timestamp, so a release right after an edit or preview still goes through,
        // but a second release within 800 ms does not.
        long currentTime = System.currentTimeMillis();

        if (currentTime - this.releaseClickTime < 800L) {
            Log.i("temptime", "release");
        } else {
            this.releaseClickTime = currentTime;
            webPresenter.releaseClick();
        }
    }

    @OnClick(R.id.tv_pay)
    void payClicked(){
        if(webPresenter!=null){
            webPresenter.toPayModel();
        }
    }

    @OnClick(R.id.ib_back)
    void backClick(){
        if (webPresenter != null) {
            webPresenter.backClick();
        }
    }

    public void BuyModel() {
    }

    /**
     * ================================= PayDialog =========================================
     * */
    @Override
    public void toPayModel(StoreTemplateModel book) {
        // A null template is ignored. One PayDialogFragment is reused, and isAdded keeps a second
        // call from showing it again while it is up; its arguments are replaced before each show.
        if(book== null){
            return;
        }
        FragmentManager fm = getSupportFragmentManager();

        if (payDialogFragment == null) {
            payDialogFragment = PayDialogFragment.newInstance();
        }
        if (!payDialogFragment.isAdded()) {
            Bundle args = new Bundle();
            args.putSerializable("EXTRA_PAY",book);
            payDialogFragment.setArguments(args);
            payDialogFragment.show(fm, "fragment_bottom_dialog");
        }
    }



    /**
     * ============================== 网络相关 ============================================================
     * */
    @SuppressWarnings("deprecation")
    @Override
    public void loadUrl(String url) {
        Log.i(FLAG,url);
        Log.e("webViewretry","======="+"loadUrl"+"===="+url);
        mWebView.loadUrl(url);

    }

    private void loadUrlInUI(final String url) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }

    @Override
    public void refresh() {
        Log.e("retry","========="+"refresh"+"====");
        mWebView.reload();
    }

    @Override
    public void refreshAfterRelease() {
        webPresenter.refreshAfterRelease();
    }

    /**
     * javascript与java交互接口
     */
    @JavascriptInterface
    public void editText(String popName) {
        // Called by page script through JsToAndroid; the string goes to the presenter unchanged.
        webPresenter.editText(popName);
    }

    @Override
    public void toEditText(final JsTextModel jsTextModel, final boolean horizontal) {
        Log.e("jstoeditText","====toEditText===");
        // The blurred snapshot of this screen is prepared first, and the editor starts only in
        // onBlurComplete. horizontal picks EditTextActivityH, otherwise EditTextActivityV, and the
        // result returns under TEXT_REQUEST.
        BlurBehind.getInstance().prepare().execute(this, new OnBlurCompleteListener() {
            @Override
            public void onBlurComplete() {
                Intent intent = horizontal ? EditTextActivityH.createIntent(WebActivity2.this, jsTextModel)
                        : EditTextActivityV.createIntent(WebActivity2.this, jsTextModel);
                startActivityForResult(intent, TEXT_REQUEST);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

    }

    public void toEditVideo() {
    }

    @JavascriptInterface
    public void editImg(String jstr) {
        webPresenter.editImg(jstr);
    }


    @Override
    public void setEditText(String text) {
        // Hands the edited text back to the page through EDIT_PROGRAM.ed_callbackfun, escaped so
        // it stays inside the single-quoted literal.
        mWebView.loadUrl("javascript:EDIT_PROGRAM.ed_callbackfun('" + escapeJsString(text) + "')");
    }

    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '_' || c == '.' || c == ',' || c == '-') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }


    // ===============================保存自定义图片==================================

    @JavascriptInterface
    public void toLocalImg(String jsParam) {
        webPresenter.downloadImg(jsParam);
    }

    @JavascriptInterface
    public void uploadImg(String jsParam) {
        Log.i(FLAG, "uploadImg:" + jsParam);
        webPresenter.uploadImg(jsParam);

    }


    @JavascriptInterface
    public void getCutPic(String url) {
        Log.i(FLAG, "getCutPic:" + url);

        Log.e(FLAG,"====="+"getCutPic"+"==="+url);
    }

    @JavascriptInterface
    public void setGroupId(String groupId ){
        Log.e("setGroupId","====" +"groupId" + "=="+groupId);
        if(webPresenter!= null) {
            webPresenter.setGroupId(groupId);
        }
    }
    @JavascriptInterface
    public void getHTML(String jstr) {
        Log.e(FLAG,"====="+"getHTML"+"==="+jstr);
        webPresenter.getHTML(jstr);

    }



    @Override
    public Bitmap getWebShot() {
        Log.e(FLAG,"=========getWebShot==");
        // capturePicture records the whole document, not just the visible part. Drawing it into an
        // RGB_565 bitmap costs 2 bytes per pixel with no alpha, so a 1080 by 1920 page takes
        // 4,147,200 bytes.
        Picture snapShot = mWebView.capturePicture(); // 这里基本是全部的了

        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(),
                Bitmap.Config.RGB_565);

        Canvas cv = new Canvas(bmp);
        snapShot.draw(cv);

        return bmp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive keyed by the request codes above; for the navigation codes a cancel calls
        // showEditStyle instead.
        switch (requestCode) {
            case TEXT_REQUEST:
                if (resultCode == RESULT_OK) {
                    JsTextModel jsTextModel = (JsTextModel) data.getSerializableExtra("extra_text_set");
                    webPresenter.setEditText(jsTextModel);
                }
                break;
            case PICTURE_REQUEST:
                if (resultCode == RESULT_OK) {
                    Log.i(FLAG,"PICTURE_REQUEST RESULT_OK");
                    webPresenter.setEditPicture(null);
                }

                break;
            case NAV_TO_SCAN:
                if(resultCode==RESULT_OK){
                    webPresenter.setScreenName(data);
                }else{
                    Log.i(FLAG,"cancel=======");
                    webPresenter.showEditStyle();
                }


                break;
            case NAV_TO_SCREEN_NAME:
                if(resultCode == RESULT_OK){
                    webPresenter.releaseFromAddScreen();
                }else{
                    Log.i(FLAG,"cancel=======");
                    webPresenter.showEditStyle();

                }
                break;
            case NAV_TO_PROGRAM_NAME:
                if(resultCode==RESULT_OK){
                    // The program-name and screen-select screens both return through
                    // confirmSendProgram.
                    confirmSendProgram(data);
                }else{
                    Log.i(FLAG,"cancel=======");
                    webPresenter.showEditStyle();

                }
                break;
            case NAV_TO_SCREEN_SELECT:
                if(resultCode==RESULT_OK){
                    confirmSendProgram(data);
                }else{
                    Log.i(FLAG,"cancel=======");
                    webPresenter.showEditStyle();

                }
                break;
        }

    }

    /**
     * 确认后发送节目
     */
    private void confirmSendProgram(Intent data){
        // The version branch only logs. The selected screens and the new program name are read
        // from the extras extra_screen_list and extra_new_program_name, logged one by one, and
        // sent together by the presenter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
            Log.e(FLAG,"======android 6.0>===");
        }else {
            Log.e(FLAG,"======android 5.0<===");
        }
        ScreenListSelectModel select = (ScreenListSelectModel) data.getSerializableExtra("extra_screen_list");//所有选择的屏幕
        String programName = data.getStringExtra("extra_new_program_name");//添加节目界面输入的节目名字

        for (ScreenListBeanModel temp : select.screenListBeanModels) {
            Log.i(FLAG, temp.toString());

        }
        webPresenter.sendProgram(select, programName);


    }

    @Override
    public void showButtonText(String resId) {
        tv_release.setText(resId);
    }

    @Override
    public void releaseNewProgram() {
        // Both release entry points trigger the same page call in releaseProgram.
        this.releaseProgram();
    }

    @Override
    public void releaseModifyProgram(String programId, String programName) {
        releaseProgram();

    }

    @Override
    public void getNewGroupId(String groupId) {
        // Passes a new group id into the page, escaped like every value embedded in these
        // javascript: URLs.
        mWebView.loadUrl("javascript:EDIT_PROGRAM.androidNewGroupId('" + escapeJsString(groupId) + "')");
    }

    @Override
    public void hideEditBtn() {
        tv_edit.setVisibility(View.GONE);
    }

    @Override
    public void hidePreviewBtn() {
        tv_preview.setVisibility(View.GONE);

    }

    @Override
    public void hidePublicBtn() {
        tv_release.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        Log.e("retry","=========="+"showRetry"+"===");
        // Hides the progress panel and the WebView so only the retry panel remains. hideRetry
        // undoes the last two steps but leaves the progress panel hidden.
        rl_progress.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        rl_retry.setVisibility(View.VISIBLE);
    }

    @Override

    public void showEditBtn() {
        tv_edit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPreviewBtn() {
        tv_preview.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayBtn() {
        tv_pay.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePayBtn() {
        tv_pay.setVisibility(View.GONE);
    }

    @Override
    public void showPublicBtn() {
        tv_release.setVisibility(View.VISIBLE);
    }


    @Override
    public void showWebView() {
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        Log.e("retry","=========="+"hideRetry"+"===");
        mWebView.setVisibility(View.VISIBLE);
        rl_retry.setVisibility(View.GONE);
    }

    @Override
    public void hideWebView() {
        mWebView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        rl_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Ends loading by hiding the progress panel and showing the WebView that showRetry or
        // hideWebView may have hidden.
        this.rl_progress.setVisibility(View.GONE);
        this.mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingImg() {
        // Setting pd to null means the next showLoadingImg builds a new dialog. This dismiss also
        // fires the dismiss listener, so stopEditImg runs.
        if (this.pd != null && this.pd.isShowing()) {
            this.pd.dismiss();
            this.pd = null;
        }
    }

    @Override
    public void hideLoadingRelease() {
        if (this.pdRelease != null && this.pdRelease.isShowing()) {
            this.pdRelease.dismiss();
            this.pdRelease = null;
        }
    }

    @Override
    public void showLoadingImg() {
        // The dismiss listener is attached once per dialog instance and runs on any dismiss,
        // whether from hideLoadingImg or the back key cancelling it, since only touches outside
        // are blocked.
        if (this.pd == null) {
            this.pd = new ProgressDialog(this);
            this.pd.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    webPresenter.stopEditImg();
                }
            });
        }

        this.pd.setMessage(getString(R.string.edit_loading_img));
        if (!this.pd.isShowing()) {
            this.pd.setCanceledOnTouchOutside(false);
            this.pd.show();
        }
    }

    @Override
    public void showLoadingRelease() {
        // Same pattern as showLoadingImg, with stopRelease run on any dismiss.
        if (this.pdRelease == null) {
            this.pdRelease = new ProgressDialog(this);
            this.pdRelease.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    webPresenter.stopRelease();
                }
            });
        }

        this.pdRelease.setMessage(getString(R.string.edit_loading_img));
        if (!this.pdRelease.isShowing()) {
            this.pdRelease.setCanceledOnTouchOutside(false);
            this.pdRelease.show();
        }
    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showMsg(String s) {
        Toast.makeText(this.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSaveProgramLoading(String s) {
        // Unlike showSendLoading, this updates the message and calls show even when the dialog is
        // already visible.
        if (this.dialog == null) {
            this.dialog = new ProgressDialog(this);
        }
        this.dialog.setMessage(s);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    @Override
    public void showSendLoading() {
        if (this.dialog == null) {
            this.dialog = new ProgressDialog(this);
        }
        if (!this.dialog.isShowing()) {

            this.dialog.setMessage(getString(R.string.updata_program));
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.show();
        }
    }

    @Override
    public void hideSendLoading() {
        // The instance is kept for reuse, unlike pd and pdRelease.
        if (this.dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void setLocalImg(String jsonString) {
        Log.i(FLAG,"setLocalImg:"+"=====");
        // Calls the page's global toLocalImg function rather than an EDIT_PROGRAM one.
        mWebView.loadUrl("javascript:toLocalImg('" + escapeJsString(jsonString) + "')");
    }

    @Override
    public void showGetScreenListLoading() {
        if (screenListPd == null) {
            screenListPd = new ProgressDialog(this);
        }
        screenListPd.setCanceledOnTouchOutside(false);// 设置点击屏幕不消失
        screenListPd.setMessage(getString(R.string.test_user_screens));
        // The message is set on every call, but show runs only when the dialog is not already
        // visible.
        if (!screenListPd.isShowing()) {
            screenListPd.show();
        }
    }

    @Override
    public void hideGetScreenListLoading() {
        // dismiss is called without checking isShowing, and the instance is kept for the next
        // show.
        if (screenListPd != null) {
            screenListPd.dismiss();
        }
    }

    @Override
    public void setEPREnable() {
        tv_release.setEnabled(true);
        tv_preview.setEnabled(true);
        tv_edit.setEnabled(true);
        tv_pay.setEnabled(true);
    }

    @Override
    public void stopPreview() {
        Log.e(FLAG,"======"+"stopPreview"+"===");
        mWebView.loadUrl("javascript:EDIT_PROGRAM.stopPreview()");
    }

    @Override
    public void reSendProgram() {
        if(webPresenter != null){
            webPresenter.reSendProgram();
        }
    }

    @Override
    public void clearWebView() {
        if (mWebView != null) {
            // Checks for null because onDestroy clears mWebView.
            mWebView.clearCache(true);
        }
    }

    @Override
    public void finishEdit() {
        finish();
    }

    @Override
    public void back() {
        // Asks before discarding edits; its listener calls the presenter's finish only when given
        // a non-null view.
        new SimpleDialog(this, GIVE_UP_MODIFY).setGiveUpModifyListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    Log.i(FLAG, "finish");
                    webPresenter.finish();
                }
            }
        }).show();
    }

   @Override
    public void addScreenNow(){
        // The confirm action requests the camera permission. PermissionGen then calls doSomething,
        // which opens the scanner, or doFailSomething, which shows a toast.
        new SimpleDialog(this,ADD_SCREEN_NOW).setGiveUpModifyListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    PermissionGen.needPermission(WebActivity2.this, REQUEST_PERMISSION,
                            new String[]{Manifest.permission.CAMERA});
                }
            }
        }).show();
    }

    public void noOnLineScreen() {
        new SimpleDialog2(this).show();
    }

    private void releaseProgram() {
        // Starts sending from the page side through EDIT_PROGRAM.androidSend.
        mWebView.loadUrl("javascript:EDIT_PROGRAM.androidSend()");

    }
    @Override
    public void back2() {
        // Finishes through the presenter without the confirmation dialog that back shows.
        webPresenter.finish();
    }

    @Override
    public void showWebClickRL() {
        rl_web_click.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWebClickRL() {
        rl_web_click.setVisibility(View.GONE);
    }

    @Override
    public void setOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    @Override
    public void clearSendResultList() {
        if (webPresenter != null) {
            webPresenter.clearSendResultList();
        }
    }

    @Override
    public void reFreshGroupId() {
        if(webPresenter != null){
            webPresenter.previewClick();
            webPresenter.reFreshGroupId();
        }
    }

    @Override
    public void preview() {
        mWebView.loadUrl("javascript:EDIT_PROGRAM.preview()");
    }

    @Override
    public void showReleaseFaild() {
        Log.e("showReleaseFaild","=======showReleaseFaild==");
        if (this.releaseFaildDialog == null) {//发送失败弹框
            this.releaseFaildDialog = new ReleaseFaildDialog(this);
        }
        if (!this.releaseFaildDialog.isShowing()) {
            this.releaseFaildDialog.show();
        }
    }

    @Override
    public void showReleaseResult(String sendSuccessResult, String sendFailureResult) {
        // A new dialog is built on each call, and rrD keeps only the latest one.
        rrD = new ReleaseResultDialog2(this,sendSuccessResult,sendFailureResult);
        Log.e(FLAG,"==s="+sendSuccessResult+"==f=="+sendFailureResult);
        if(!rrD.isShowing()){
            rrD.show();
            Log.e(FLAG,"==s=====");
        }
    }

    @Override
    public void setEditPicture(String url) {
        Log.i(FLAG, "setEditPicture");
        // A null url reaches the page as the text null, since escapeJsString uses String.valueOf.
        mWebView.loadUrl("javascript:EDIT_PROGRAM.img_callbackfun('" + escapeJsString(url) + "')");
    }


    @Override
    public void setWebFrameLayoutState(boolean isFalse) {
        webFrameLayout.setPreview(isFalse);
    }

    @Override
    public void toSendStatusActivity() {
        if (webPresenter != null) {
            webPresenter.toSendStatusActivity(this, FLAG);
        }
    }

    // ======================== screen name ===========================
    @Override
    public void navToSelectScreen(String touristFlag, String groupId, String selectedScreenIds) {

        // Depends on program, which is only set when onCreate took the ProgramItemFragment branch;
        // the result comes back under NAV_TO_SCREEN_SELECT.
        Intent screenSelectIntent = ScreenSelectedActivity.createIntentWithOldName(
                WebActivity2.this,
                13,
                program.name,
                groupId,
                selectedScreenIds,
                touristFlag);

        WebActivity2.this.startActivityForResult(screenSelectIntent, NAV_TO_SCREEN_SELECT);
    }

    // ============================ program name ===========================
    @Override
    public void navToName(String grounupId, String name) {
        // navToName and navToNameFromAddProgramList differ only in the mode number passed to
        // ProgramNameActivity, and both return under NAV_TO_PROGRAM_NAME.
        Intent nameIntent = ProgramNameActivity.createIntent(this,
                0,
                grounupId,
                name);

        startActivityForResult(nameIntent, NAV_TO_PROGRAM_NAME);
    }

    @Override
    public void navToNameFromAddProgramList(String grounupId, String name) {
        Intent nameIntent = ProgramNameActivity.createIntent(
                this,
                2,
                grounupId,
                name);

        startActivityForResult(nameIntent,NAV_TO_PROGRAM_NAME) ;
    }

    // ============================ screen name ============================
    @Override
    public void navToScan() {
        // The scan result returns under NAV_TO_SCAN, and the presenter gets the whole Intent.
        Intent scanIntent = CaptureActivity.getCallingIntent(this, CaptureActivity.TAG);

        startActivityForResult(scanIntent, NAV_TO_SCAN);
    }

    @Override
    public void navToScreenName(Intent intent) {
        // Forwards the given Intent into ActivityScreenName's launch intent; its result returns
        // under NAV_TO_SCREEN_NAME.
        Intent scanIntent = ActivityScreenName.attachIntent(WebActivity2.this, "ActivityScreenName",
                intent);
        startActivityForResult(scanIntent, NAV_TO_SCREEN_NAME);
    }

    @JavascriptInterface
    public void shotEnd(String jsParam) {
        // Page script reports that its screenshot step ended; the argument is only logged before
        // the presenter's startCutPic runs.
        Log.e(FLAG, "=====shotEnd===" + jsParam);
        webPresenter.startCutPic();
    }

    @Override
    public void toEditPicture(JsImageFromJsModel2 jsImgFromJsModel) {
        // Same reuse pattern as toPayModel: one fragment, arguments replaced before each show, and
        // isAdded prevents a second show. Both dialogs use the tag fragment_bottom_dialog.
        FragmentManager fm = getSupportFragmentManager();

        if (editNameDialog == null) {
            editNameDialog = PicListDialogFragment.getCalling();
        }
        if (!editNameDialog.isAdded()) {
            Bundle args = new Bundle();
            args.putSerializable("extra_picture", jsImgFromJsModel);
            editNameDialog.setArguments(args);
            editNameDialog.show(fm, "fragment_bottom_dialog");
        }

    }

    @Override
    public void setImage(JsImgToJsModel jsImgToJsModel) {
        // Closes the picker, if it was ever created, before handing the chosen image to the
        // presenter.
        if(editNameDialog != null)
            editNameDialog.dismiss();

        webPresenter.setEditPicture(jsImgToJsModel);
    }
}
