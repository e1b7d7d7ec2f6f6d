/*
 * Full-screen preview of one or more videos, opened in one of two modes chosen by the FORM_PATH
 * extra. The selector mode receives serialized MyVideo entries with a select limit and count and
 * lets the user toggle selection. The dialog mode plays a single URL with the select and done
 * buttons hidden. The presenter is given the paths and the SurfaceView and reports the playing
 * item back through playChang, which sets currentPlayingUri for selectClick to act on. The top and
 * bottom bars auto-hide after five seconds and toggle on taps. Leaving by back or done returns
 * RESULT_OK with a RESULT tag and, in selector mode, the reserialized videos.
 */
package com.talrarex.adver.presentation.view.component.vedio;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.R;
import com.talrarex.adver.presentation.presenter.PreViewVideoPresenter;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.PreVideoView;

import java.util.ArrayList;

public class PreViewVideoActivity extends AppCompatActivity implements PreVideoView {


    /**
     * The RESULT extra carries BACK when the screen is left by the back key or back button and
     * FINISH when it is left by done. RESULT_LIST holds the videos reserialized with their current
     * selection.
     */
    public static final String BACK = "back";
    public static final String FINISH = "finish";
    public static final String MAX_SELECT = "max_select";
    public static final String RESULT_LIST = "result_list";
    public static final String RESULT = "result";
    @Bind(R.id.braek_btn)
    ImageButton braek_btn;
    @Bind(R.id.select_btn)
    Button select_btn;
    @Bind(R.id.done_btn)
    TextView done_btn;
    @Bind(R.id.surface_view)
    SurfaceView surface_view;
    @Bind(R.id.click_layout)
    RelativeLayout click_layout;
    @Bind(R.id.top_layout)
    RelativeLayout top_layout;
    @Bind(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @Bind(R.id.title_tv)
    TextView title_tv;

    private static final String MODLE_LIST = "modleList";
    private static final String CURRENT_SELECT_COUNT = "currentSelectCount";
    private static final String CLICK_ITEM = "clickItem";
    private static final String FORM_PATH = "formPath";
    private static final String VIDEO_URL = "videoUrl";

    private boolean clickItem;
    private int selectMax;
    /**
     * Selection state of the first decoded video at launch; setToolbarDoneText compares against it
     * to work out how the count has changed.
     */
    private boolean startSelect;
    private ArrayList<String> stringArrayListExtra;
    private ArrayList<MyVideo> myVideoArrayList = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();
    private int currentSelectCount;
    /**
     * Paths counted as chosen on this screen. selectClick toggles them, and outside clickItem mode
     * the done button shows their count.
     */
    private ArrayList<String> selectChangUrls = new ArrayList<>();
    /**
     * Starts empty, so selectClick matches no video until playChang has set a path.
     */
    private String currentPlayingUri = "";
    private Handler handler = new Handler();

    private Runnable runnable;
    private boolean isHidden;
    private PreViewVideoPresenter preViewVideoPresenter;
    private String formPath;
    private String video_url;
    private boolean mLayoutComplete;
    private FrameLayout content;
    private int position;

    /**
     * Each MyVideo is flattened with modleToString into a string list, and onCreate rebuilds the
     * objects from that list.
     */
    public static Intent getCallIntent(Context context, String formPath, ArrayList<MyVideo> myVideoList, int selectMax, boolean clickItem, int currentSelectCount) {
        Intent intent = new Intent(context, PreViewVideoActivity.class);
        intent.putExtra(FORM_PATH, formPath);
        intent.putExtra(MAX_SELECT, selectMax);
        intent.putExtra(CLICK_ITEM, clickItem);
        intent.putExtra(CURRENT_SELECT_COUNT, currentSelectCount);
        ArrayList<String> list = new ArrayList<>();
        for (MyVideo myVideo : myVideoList) {
            String modle = myVideo.modleToString();
            list.add(modle);
        }
        intent.putStringArrayListExtra(MODLE_LIST, list);
        return intent;
    }

    /**
     * Only the path and the URL are passed, so onCreate leaves selectMax, clickItem and the
     * selection count at their defaults.
     */
    public static Intent getCallIntent(Context context, String formPath, String video_url) {
        Intent intent = new Intent(context, PreViewVideoActivity.class);
        intent.putExtra(FORM_PATH, formPath);
        intent.putExtra(VIDEO_URL, video_url);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_video_main);
        ButterKnife.bind(this);
        hideBottomUIMenu();
        // The system status bar height pads the top bar so its content sits below the status bar;
        // the bottom bar is likewise padded by the navigation bar height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);
        top_layout.setPadding(0, height, 0, 0);
        bottom_layout.setPadding(0, 0, 0, StatusUtils.getNavigationBarHeight(this));
        preViewVideoPresenter = new PreViewVideoPresenter(this);
        preViewVideoPresenter.setView(this);
        Intent intent = getIntent();
        formPath = intent.getStringExtra(FORM_PATH);
        // The FORM_PATH extra is required, since a switch on a null string throws
        // NullPointerException; any other value leaves urls empty.
        switch (formPath) {
            case "VedioSelectorFragment":
                selectMax = intent.getIntExtra(MAX_SELECT, 4);
                clickItem = intent.getBooleanExtra(CLICK_ITEM, false);
                currentSelectCount = intent.getIntExtra(CURRENT_SELECT_COUNT, 0);
                stringArrayListExtra = intent.getStringArrayListExtra(MODLE_LIST);
                myVideoArrayList.clear();
                // Entries that stringToModle rejects are skipped in both lists, so urls and
                // myVideoArrayList stay index-aligned.
                for (String myModle : stringArrayListExtra) {
                    MyVideo vedioModle = new MyVideo();
                    boolean result = vedioModle.stringToModle(myModle);
                    if (result) {
                        myVideoArrayList.add(vedioModle);
                        urls.add(vedioModle.getPath());
                    }
                }
                if (myVideoArrayList.size() > 0) {
                    startSelect = myVideoArrayList.get(0).isSelect();
                }
                break;
            case "VedioListDialogFragment":
                video_url = intent.getStringExtra(VIDEO_URL);
                urls.add(video_url);
                // INVISIBLE rather than GONE keeps the layout unchanged, and setToolbarDoneText
                // relies on this exact visibility to skip its work.
                select_btn.setVisibility(View.INVISIBLE);
                done_btn.setVisibility(View.INVISIBLE);
                break;
        }
        // In clickItem mode the paths count as chosen only if the first video arrived selected;
        // otherwise every path starts as chosen.
        if (clickItem) {
            if (startSelect) {//判断勾选了才加入
                selectChangUrls.addAll(urls);
            }
        } else {
            selectChangUrls.addAll(urls);
        }
        preViewVideoPresenter.setData(urls);
        preViewVideoPresenter.initSurface(surface_view, getWindowManager().getDefaultDisplay());
        // isHidden is still false here, so the five second auto-hide is armed on every launch.
        if (!isHidden) {
            sendHideMsg();
        }

        initView();
        setToolbarDoneText();

        content = (FrameLayout) findViewById(android.R.id.content);
        // The posted runnable runs after the first layout pass, and from then on hideBottomUIMenu
        // may apply immersive flags.
        content.post(new Runnable() {
            @Override
            public void run() {
                Log.i("onGlobalLayout", "===run===");
                mLayoutComplete = true;
            }
        });

    }


    /**
     * Applies immersive full-screen flags to click_layout on KitKat and later, and adds
     * translucent status and navigation window flags.
     */
    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   //for new api versions.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            Log.i(TAG, "======uiOptions==" + uiOptions);
            // Before the first layout pass the bars are forced visible. Afterwards, because
            // layoutAnimate calls this before flipping isHidden, true means the bars are about to
            // be shown (VISIBLE) and false means they are being hidden (immersive flags).
            if (!mLayoutComplete) {
                click_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                click_layout.setSystemUiVisibility(isHidden ? View.SYSTEM_UI_FLAG_VISIBLE : uiOptions);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static final String TAG = "PreViewVideoActivity";

    private void initView() {
        title_tv.setText("1" + "/" + urls.size());
    }


    /**
     * 刷新底部完成按钮的文字和可用状态
     */

    private void setToolbarDoneText() {
        // Dialog mode hides the done button, so there is nothing to refresh.
        if (done_btn.getVisibility() == View.INVISIBLE) {
            return;
        }
        if (clickItem) {
            // The count is computed only when at least one video decoded and either something is
            // already counted or the first video is selected; otherwise done is disabled.
            if (myVideoArrayList != null && myVideoArrayList.size() > 0 && (currentSelectCount != 0 || myVideoArrayList.get(0).isSelect())) {
                MyVideo myVideo = myVideoArrayList.get(0);
                // The increase is 1 when the first video's state differs from its state at launch
                // and 0 otherwise, and it is negated if it started selected. For example, a count
                // of 2 with startSelect false and the video now selected gives 3; a count of 3
                // with startSelect true and the video now unselected gives 2.
                int increase = 1;
                if (myVideo.isSelect() != startSelect) {
                    increase = 1;
                } else {
                    increase = 0;
                }
                if (startSelect) {
                    increase *= -1;
                }
                int finalCount = currentSelectCount + increase;
                if (finalCount == 0) {
                    done_btn.setText(R.string.mis_action_done);
                    done_btn.setEnabled(false);
                } else {
                    done_btn.setEnabled(true);
                    done_btn.setText(getString(R.string.mis_action_button_string, getString(R.string.mis_action_done), finalCount, selectMax));
                }
            } else {
                done_btn.setText(R.string.mis_action_done);
                done_btn.setEnabled(false);
            }
        } else {
            // Outside clickItem mode the shown count is simply the number of chosen paths,
            // formatted with the done label and selectMax.
            if (selectChangUrls != null && selectChangUrls.size() > 0) {
                int size = selectChangUrls.size();
                done_btn.setEnabled(true);
                done_btn.setText(getString(R.string.mis_action_button_string, getString(R.string.mis_action_done), size, selectMax));
            } else {
                done_btn.setText(R.string.mis_action_done);
                done_btn.setEnabled(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        preViewVideoPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        preViewVideoPresenter.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before finish, and the event still goes on to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack(1);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The parameter shadows the position field. A value of 1 tags the result BACK, 2 tags it
     * FINISH, and any other value adds no RESULT extra.
     */
    private void clickBack(int position) {
        Intent intent = new Intent();
        switch (formPath) {
            case "VedioSelectorFragment":
                // The incoming string list is cleared and refilled from the current MyVideo
                // objects, so entries that failed to decode are absent from RESULT_LIST.
                stringArrayListExtra.clear();
                for (MyVideo myVideo : myVideoArrayList) {
                    String myModle = myVideo.modleToString();
                    stringArrayListExtra.add(myModle);
                }
                intent.putStringArrayListExtra(RESULT_LIST, stringArrayListExtra);
                break;
        }
        switch (position) {
            case 1:
                intent.putExtra(RESULT, BACK);
                break;
            case 2:
                intent.putExtra(RESULT, FINISH);
                break;
            default:
                break;
        }
        // RESULT_OK is sent on every exit path here, so callers tell back from done by the RESULT
        // extra.
        setResult(RESULT_OK, intent);
    }


    @OnClick(R.id.braek_btn)
    void braekClick(View view) {
        clickBack(1);
        finish();
    }

    @OnClick(R.id.select_btn)
    void selectClick(View view) {
        if (myVideoArrayList != null) {
            // In clickItem mode, selecting a first video that is unselected and did not start
            // selected is refused with a toast once the count has reached selectMax.
            if (clickItem && (!myVideoArrayList.get(0).isSelect()) && !startSelect && (currentSelectCount == selectMax)) {
                ToastUtils.setToastToShow(this, String.format(getString(R.string.mis_msg_amount_limit_video), selectMax));
                return;
            }
            // Only the video whose path equals the playing path is toggled, together with its
            // membership in selectChangUrls; the button's selected state mirrors the new
            // membership.
            for (MyVideo myVideo : myVideoArrayList) {
                if (myVideo.getPath().equals(currentPlayingUri)) {
                    myVideo.setSelect(!myVideo.isSelect());
                    boolean contains = selectChangUrls.contains(currentPlayingUri);
                    select_btn.setSelected(!contains);
                    if (contains) {
                        selectChangUrls.remove(currentPlayingUri);
                    } else {
                        selectChangUrls.add(currentPlayingUri);
                    }
                    setToolbarDoneText();
                    break;
                }
            }
        }
    }


    @OnClick(R.id.done_btn)
    void doneClick(View view) {
        clickBack(2);
        finish();
    }

    /**
     * Time of the last accepted layout click in milliseconds; starting at 0 lets the first click
     * through.
     */
    private long time = 0;

    @OnClick(R.id.click_layout)
    void clickLayout(View view) {
        long currentTime = System.currentTimeMillis();
        // Clicks less than 800 ms after the last accepted one are ignored; for example, a tap at
        // 1000 ms is accepted, one at 1500 ms is dropped, and one at 1900 ms is accepted.
        if (currentTime - time >= 800) {
            time = currentTime;
            layoutAnimate();
            // After the toggle, a false isHidden means the bars were just shown, so the auto-hide
            // timer is armed again.
            if (!isHidden) {
                sendHideMsg();
            }
            // The paddings are reapplied on each accepted tap, as the system bar state may have
            // changed.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = getResources().getDimensionPixelSize(resourceId);
            top_layout.setPadding(0, height, 0, 0);
            bottom_layout.setPadding(0, 0, 0, StatusUtils.getNavigationBarHeight(this));
        }
    }

    private void layoutAnimate() {
        if (top_layout != null && bottom_layout != null) {
            // Hiding slides each bar off screen by its own height (top upward, bottom downward),
            // and showing returns both to translation 0.
            top_layout.animate().translationY(isHidden ? 0 : -top_layout.getHeight()).setInterpolator(new DecelerateInterpolator(2f)).start();
            bottom_layout.animate().translationY(isHidden ? 0 : bottom_layout.getHeight()).setInterpolator(new DecelerateInterpolator(2f)).start();
            // hideBottomUIMenu must run before isHidden flips, because it reads the state from
            // before the toggle.
            hideBottomUIMenu();
            isHidden = !isHidden;
        }
    }


    private void sendHideMsg() {
        if (handler != null) {
            // The previous pending hide is removed first, so at most one auto-hide is queued and
            // each call restarts the five second wait.
            handler.removeCallbacks(runnable);
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (!isHidden) {
                        layoutAnimate();
                    }
                }
            };
            handler.postDelayed(runnable, 5000L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending hide stops layoutAnimate from running after the views have been
        // unbound.
        handler.removeCallbacks(runnable);
        if (preViewVideoPresenter != null) {
            preViewVideoPresenter.destroy();
        }
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
    }


    @Override
    public void playChang(int position, String path) {
        currentPlayingUri = path;
        // The index is shown 1-based, so position 0 of 5 displays as "1/5".
        title_tv.setText((position + 1) + "" + "/" + urls.size());
        if (selectChangUrls != null) {
            // In clickItem mode the button mirrors the first video's selection; otherwise it shows
            // whether this path is in selectChangUrls.
            if (clickItem) {
                if (myVideoArrayList != null && myVideoArrayList.size() > 0) {
                    MyVideo myVideo = myVideoArrayList.get(0);
                    select_btn.setSelected(myVideo.isSelect());
                }
            } else {
                boolean contains = selectChangUrls.contains(path);
                select_btn.setSelected(contains);
            }
        }
    }
}
