/*
 * Screen for picking videos: it hosts VedioSelectorFragment and keeps the current picks in
 * resultVideos, which the fragment updates through the Callback methods. Submitting turns each
 * pick into a "thumbnail=:=path=:=duration" string and returns the list under EXTRA_RESULT.
 * makeVideo starts the camera to record into a prepared file, and a REQUEST_CODE result turns that
 * file into one result string through VedioLoad.getPassPathVedio. A REQUEST_CODE_101 result
 * carries re-serialized videos with select flags that are merged into the selection before the
 * screen refreshes the fragment or finishes. videoPath and videoName are saved and restored so a
 * recording still resolves if the activity is recreated.
 */
package com.talrarex.adver.presentation.view.component.vedio;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talrarex.adver.presentation.R;
import com.talrarex.adver.presentation.model.model.ProgramDirDataModel;
import com.talrarex.adver.presentation.util.StartAppsUtils;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VedioSelectorActivity extends AppCompatActivity implements
        VedioSelectorFragment.Callback {

    /**
     * Key of the ArrayList<String> returned to the caller; each entry uses the "=:="-delimited
     * layout.
     */
    public static final String EXTRA_RESULT = "select_result";

    /** 设备显示显示,默认显示 */
    public static final String EXTRA_SHOW_CAMERA = "show_camera",
            EXTRA_SELECT_COUNT = "max_select_count",
            EXTRA_SELECT_MODE = "select_count_mode",
            EXTRA_DEFAULT_SELECTED_LIST = "default_list",
            EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";
    /**
     * Results under this code are read for a "result" string and a "result_list" string list.
     */
    public static final int REQUEST_CODE_101 = 101;

    public static final String TAG = "VedioSelectorActivity";
    public static final int REQUEST_CODE = 100;

    private TextView textViewTitle;

    private Button mSubmitButton;
    /** 默认选中视频数量 */
    private int mDefaultCount;
    /** 返回结果集 */
    private ArrayList<String> resultList = new ArrayList<>();
    private ArrayList<MyVideo> resultVideos = new ArrayList<>();

    private String videoPath;
    private String videoName; // 录像文件名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate but before setContentView so the layout inflates with this
        // theme.
        setTheme(R.style.MIS_NO_ACTIONBAR);

        if (Build.VERSION.SDK_INT >= 23) {
            StatusUtils.setStatusBarColor(VedioSelectorActivity.this, Color.parseColor
                    ("#479DDC"));
        } else {
            StatusUtils.setStatusBarColorRes(VedioSelectorActivity.this, R.color
                    .theme_color_half);
        }

        setContentView(R.layout.mis_activity_default);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // mutate gives this drawable its own state, so changes to it do not leak to other users of
        // ic_back.
        Drawable stateButtonDrawable = ContextCompat.getDrawable(this, R.drawable.ic_back).mutate();
        toolbar.setNavigationIcon(stateButtonDrawable);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // 获取传过来的配置信息
        Intent intent = getIntent();
        // Defaults to 1. The value is shown as the limit in the button text, passed to the
        // fragment and used in recorded file names.
        mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 1);
        // Restores the pending recording target so onActivityResult can still find the file after
        // recreation.
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString("videoPath");
            videoName = savedInstanceState.getString("videoName");
        }
        intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);

        mSubmitButton = (Button) findViewById(R.id.commit);
        // resultVideos is still empty here, so the button starts disabled with plain done text.
        updateDoneText(resultVideos);
        mSubmitButton.setVisibility(View.VISIBLE);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneImageList();
            }
        });

        textViewTitle = (TextView) findViewById(R.id.toolbar_title);
        textViewTitle.setText(getString(R.string.edit_video_list_title));

        // After recreation the FragmentManager restores the fragment itself; adding it again would
        // stack a second grid.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_SELECT_COUNT, mDefaultCount);

            getSupportFragmentManager().beginTransaction()
                            .add(R.id.image_grid, Fragment.instantiate(this, VedioSelectorFragment
                                    .class.getName(), bundle))
                            .commit();
        }

        smoothSwitchScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow always cancels with no result data.
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 显示成真全屏
     */
    private void smoothSwitchScreen() {
        // The window flags let content extend under the system bars, so padding by the status bar
        // and navigation bar heights keeps the content clear of them.
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        rootView.setBackgroundColor(Color.parseColor("#000000"));
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rootView.setPadding(0,statusBarHeight,0, StatusUtils.getNavigationBarHeight(this));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 更新完成按钮状态
     * @param selectedImages
     */
    private void updateDoneText(ArrayList<MyVideo> selectedImages) {
        int size = 0;
        // With 2 picks and mDefaultCount 5, the button is enabled and formatted with the done
        // text, 2 and 5.
        if (selectedImages == null || selectedImages.size() <= 0) {
            mSubmitButton.setText(R.string.mis_action_done);
            mSubmitButton.setEnabled(false);
        } else {
            size = selectedImages.size();
            mSubmitButton.setEnabled(true);
            mSubmitButton.setText(getString(R.string.mis_action_button_string,
                    getString(R.string.mis_action_done),
                    size,
                    mDefaultCount));
        }
    }

    /**
     * 完成选择,向上传送结果并关闭Activity
     */
    private void doneImageList() {
        // An empty selection finishes with RESULT_CANCELED and no data.
        if (resultVideos == null || resultVideos.size() <= 0) {
            setResult(RESULT_CANCELED);
        } else {
            // 重置
            resultList.clear();
            // 封装
            Intent data = new Intent();
            for (MyVideo vedio : resultVideos) {
                // Example entry: "/cache/12=:=/sdcard/a.mp4=:=15000".
                String absolutePath = vedio.getthumbnail_path() + "=:=" + vedio
                        .getPath() + "=:="
                        + vedio.getDuration();
                resultList.add(absolutePath);
            }

            data.putStringArrayListExtra(EXTRA_RESULT, resultList);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /**
     * 选中图片
     * @param myVideo
     */
    @Override
    public void onImageSelected(MyVideo myVideo) {
        // Null is ignored, and a video already in the list, judged by MyVideo equality, is not
        // added twice.
        if (!resultVideos.contains(myVideo) && myVideo != null) {
            resultVideos.add(myVideo);
        }

        // 更新
        updateDoneText(resultVideos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i(TAG, "====onActivityResult==" + requestCode + "==data=" + data);
        // Non-OK results, such as a cancelled recording, are ignored and the screen stays open.
        if (resultCode == RESULT_OK) {
            Intent intent;
            String passPathVedio;
            switch (requestCode) {
                case REQUEST_CODE:
                    // 重置
                    resultList.clear();
                    // 加载
                    intent = new Intent();
                    // Uses the target chosen by makeVideo or restored in onCreate. If the file is
                    // missing, the list stays empty but the result is still RESULT_OK.
                    passPathVedio = VedioLoad.getPassPathVedio(this, videoPath, videoName);
                    Log.i(TAG, "====passPathVedio==" + passPathVedio);
                    // 添加
                    if (passPathVedio != null) {
                        resultList.add(passPathVedio);
                    }

                    // 回传
                    intent.putStringArrayListExtra(EXTRA_RESULT, resultList);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;

                case REQUEST_CODE_101:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        final ArrayList<String> stringArrayDataExtra = data.getStringArrayListExtra
                                ("result_list");
                        ArrayList<String> str = new ArrayList<>();
                        ArrayList<MyVideo> newVideos = new ArrayList<>();
                        for (String s : stringArrayDataExtra) {
                            MyVideo vedio = new MyVideo();
                            // Only entries that stringToModle accepts take part in the merge.
                            boolean stringToModle = vedio.stringToModle(s);
                            if (stringToModle) {
                                str.add(vedio.getPath());
                                newVideos.add(vedio);
                            }
                        }

                        // 比较两个集合以找出被删除的元素
                        ArrayList<MyVideo> delList = new ArrayList<>();
                        ArrayList<MyVideo> addList = new ArrayList<>();
                        // Matches by path. A returned video that matches a current pick but is now
                        // unselected queues that pick for removal; an unmatched selected one
                        // queues for addition. Example: picks {a,b}, returned {a unselected, c
                        // selected} gives delList {a} and addList {c}.
                        for (MyVideo curSelect : newVideos) {
                            boolean add = true;
                            for (MyVideo select : resultVideos) {
                                if (!select.getPath().equals(curSelect.getPath())) continue;

                                add = false;
                                if (!curSelect.isSelect()) {
                                   delList.add(select);
                                }

                                break;
                            }

                            if (add && curSelect.isSelect()) {
                                addList.add(curSelect);
                            }
                        }

                        resultVideos.removeAll(delList);
                        // "back" hands additions to the fragment without merging them here;
                        // "finish" merges them and returns at once.
                        switch (result) {
                            case "back":
                                // 返回处理
                                List<Fragment> frgList = getSupportFragmentManager().getFragments();
                                if (frgList != null) {
                                    // Only the first fragment in the manager is considered, and it
                                    // must be a VedioSelectorFragment.
                                    Fragment fragment = frgList.get(0);
                                    if (null != fragment && fragment instanceof VedioSelectorFragment)
                                    ((VedioSelectorFragment)fragment).reFrushSelectVedio(addList);
                                }
                                break;

                            case "finish":
                                // 完成处理
                                resultVideos.addAll(addList);
                                doneImageList();
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pending recording target that onCreate restores.
        outState.putString("videoPath", videoPath);
        outState.putString("videoName", videoName);
    }

    /**
     * 清除Toast
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.cleanToast();
    }

    /**
     * 取消选择图片
     * @param myVideo
     */
    @Override
    public void onImageUnselected(MyVideo myVideo) {
        // Removal uses the same MyVideo equality as onImageSelected.
        if (resultVideos.contains(myVideo)) {
            resultVideos.remove(myVideo);
        }

        // 更新
        updateDoneText(resultVideos);
    }

    /**
     * 点击图片item事件
     * @param myVideo
     */
    @Override
    public void onItemClick(MyVideo myVideo) {
        // Missing files get a toast instead of a player launch.
        if (myVideo == null || myVideo.getPath() == null) return;

        String path = myVideo.getPath();
        File file = new File(path); // 创建文件对象
        if (!file.exists()) {
            ToastUtils.setToastToShow(this, R.string.file_no_exists);
        } else {
            Uri uri;
            // From API 24, a content URI is built through FileProvider. The authority must match
            // a FileProvider whose paths cover this file, or getUriForFile throws.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this,
                        "com.jph.takephoto.fileprovider", file);
            } else {
                uri = Uri.parse(file.getAbsolutePath());
            }

            // 用播放器打开视频
            Intent intent = StartAppsUtils.queryPlayerPackageNameLst(this, uri);
            // With no matching player intent, the click does nothing.
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void setTitle(String title) {
        // Writes to the toolbar's title view, since the action bar title is hidden in onCreate.
        textViewTitle.setText(title);
    }

    @Override
    public ArrayList<MyVideo> getVedioList() {
        // Returns the live selection list, so changes made through this reference change
        // resultVideos directly.
        return resultVideos;
    }

    @Override
    public void makeVideo() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // In MediaStore, quality 1 requests high quality; the duration limit below is in seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        int durationLimit = 20;
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit);

        long currentTimeMillis = System.currentTimeMillis();
        // Example: mDefaultCount 1 at time 123 gives "1_myVideo123", which also names the
        // thumbnail file later.
        videoName = mDefaultCount + "_myVideo" + currentTimeMillis;
        File vFile = ProgramDirDataModel.getVideoFile(this, "" + currentTimeMillis, "" +
                mDefaultCount, videoName);
        // Kept in a field because the camera result carries no path; onActivityResult reads it
        // back.
        videoPath = vFile.getAbsolutePath();

        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.jph.takephoto.fileprovider", vFile);
        } else {
            uri = Uri.fromFile(vFile);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The result arrives in onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

}
