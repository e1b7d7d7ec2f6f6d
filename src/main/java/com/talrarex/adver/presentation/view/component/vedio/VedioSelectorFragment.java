/*
 * Lets the user browse device videos in a grid, filter them by folder and pick up to a set number
 * of them for preview. On creation a background task loads a map from folder path to videos, plus
 * an extra "All" entry. When it finishes, the grid gets the "All" list and a popup list gets one
 * folder entry for each other key. Grid taps open either a shoot-video action or a single-video
 * preview. Selection toggles go through selectItemVideo, which keeps currentSelectCount, each
 * video's select flag and the host's Callback in step. reFrushSelectVedio rebuilds the flags and
 * the count from a list passed in.
 */
package com.talrarex.adver.presentation.view.component.vedio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ListPopupWindow;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.talrarex.adver.presentation.R;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.component.selector.adapter.FolderVideoAdapter;
import com.talrarex.adver.presentation.view.component.selector.adapter.VideoGridAdapter;
import com.talrarex.adver.presentation.view.component.selector.bean.VideoFolder;
import com.talrarex.adver.presentation.view.component.selector.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VedioSelectorFragment extends Fragment implements VideoGridAdapter.SelectItemVedioListener{
    public static final String TAG = "VedioSelectorFragment";

    /**
     * Set only when the host context implements Callback; selectItemVideo uses it without a null
     * check, while the other uses check it first.
     */
    private Callback callback;
    private VideoGridAdapter videoGridAdapter;
    /**
     * Set only when the host is a VedioSelectorActivity; cealSmoothSwitchScreen relies on it.
     */
    private VedioSelectorActivity vedioSelectorActivity;
    private ProgressDialog dialog;
    private MyAsyncTask myAsyncTask;
    /**
     * Filled in place by onPostExecute with the "All" entry of the loaded map, and empty until
     * then.
     */
    private ArrayList<MyVideo> vedioList = new ArrayList<>();
    /**
     * Maps each folder path to its videos, plus the key "All" for the whole set, as returned by
     * VedioLoad.getList; it is cleared and refilled on each load.
     */
    private HashMap<String,List<MyVideo>> hashMap = new HashMap<>();
    /**
     * Of these argument keys, only EXTRA_SELECT_COUNT is read in this class.
     */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    private int maxSelectCount;
    private Button category_btn;
    private RelativeLayout footer;
    private GridView mGridView;
    private ListPopupWindow mFolderPopupWindow;
    private FolderVideoAdapter mFolderAdapter;
    private Button preview_btn;
    /**
     * Number of videos currently flagged as selected; selectItemVideo raises it only while it is
     * below maxSelectCount, and reFrushSelectVedio recomputes it.
     */
    private int currentSelectCount;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback){
            callback = (Callback) context;
        }
        if (context instanceof VedioSelectorActivity){
            vedioSelectorActivity = (VedioSelectorActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load starts before the view exists, so onPostExecute checks videoGridAdapter for
        // null; the progress dialog stays up until the load finishes.
        myAsyncTask = new MyAsyncTask();
        myAsyncTask.execute(getContext());
        showProgress();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_fragment_multi_vedio, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments to be set; without EXTRA_SELECT_COUNT the limit defaults to one
        // video.
        int maxselectcount = getArguments().getInt(EXTRA_SELECT_COUNT,1);
        maxSelectCount = maxselectcount;
        videoGridAdapter = new VideoGridAdapter(getContext(),maxSelectCount,3,this);

        category_btn = (Button) view.findViewById(R.id.category_btn);
        footer = (RelativeLayout) view.findViewById(R.id.footer);
        preview_btn = (Button) view.findViewById(R.id.preview_btn);

        mGridView = (GridView) view.findViewById(R.id.grid);
        mGridView.setAdapter(videoGridAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(callback != null){
                    // Position 0 is treated as the shoot-video cell, so grid positions run one
                    // ahead of the adapter's list: position 3 previews getMyVideos().get(2).
                    if(position == 0){
                        //拍摄视频
                        callback.makeVideo();
                    }else{
                        ArrayList<MyVideo> vedioList = callback.getVedioList();
                        List<MyVideo> myVideos = videoGridAdapter.getMyVideos();
                        ArrayList<MyVideo> myVideos1 = new ArrayList<>();
                        myVideos1.add(myVideos.get(position - 1));
                        // Previews only the tapped video; the last argument passes how many videos
                        // the host already holds, and request code 101 returns the result to the
                        // activity.
                        Intent callIntent = PreViewVideoActivity.getCallIntent(getActivity(), TAG, myVideos1, maxSelectCount,true,vedioList.size());
                        getActivity().startActivityForResult(callIntent,101);
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            }
        });
        // Usually empty at this point because the load is still running; onPostExecute sets the
        // data again when it arrives.
        videoGridAdapter.setData(vedioList);

        category_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built lazily on the first tap, after the status bar and the content
                // background are reset.
                if (mFolderPopupWindow == null) {
                    //解决沉浸式布局＋popupWindow出现时状态是不是隐藏的问题
                    cealSmoothSwitchScreen();
                    createPopupFolderList();
                }
                if (mFolderPopupWindow.isShowing()) {
                    mFolderPopupWindow.dismiss();
                } else {
                    mFolderPopupWindow.show();
                    // Dims the activity to 0.6 while the popup is open; the dismiss listener
                    // restores it to 1.
                    ScreenUtils.setBgColor(getActivity(), 0.6f);
                    int index = mFolderAdapter.getSelectIndex();
                    // Scrolls so that the row above the selected folder is also visible: selected
                    // index 3 gives setSelection(2), while 0 stays 0.
                    index = index == 0 ? index : index - 1;
                    mFolderPopupWindow.getListView().setSelection(index);
                }
            }
        });
        preview_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    ArrayList<MyVideo> vedioList = callback.getVedioList();
                    // Previews the whole selection held by the host rather than a single tapped
                    // item.
                    Intent callIntent = PreViewVideoActivity.getCallIntent(getActivity(), TAG, vedioList, maxSelectCount, false, 0);
                    getActivity().startActivityForResult(callIntent,101);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
        mFolderAdapter = new FolderVideoAdapter(getActivity());
    }

    /**
     * 创建弹出的ListView
     */
    private void createPopupFolderList() {
        Point mPoint = ScreenUtils.getScreenSize(getActivity());
        int width = mPoint.x;
        // The popup spans the full screen width and 0.5625 of its height, so a 1920 px tall screen
        // gives 1080 px.
        int height = (int) (mPoint.y * 0.5625f);
        mFolderPopupWindow = new ListPopupWindow(getActivity());
        mFolderPopupWindow.setAdapter(mFolderAdapter);
        mFolderPopupWindow.setContentWidth(width);
        mFolderPopupWindow.setWidth(width);
        mFolderPopupWindow.setHeight(height);
        mFolderPopupWindow.setAnchorView(footer);
        mFolderPopupWindow.setModal(true);
        mFolderPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "========position==" + position);
                mFolderAdapter.setSelectIndex(position);
                mFolderPopupWindow.dismiss();
                if (hashMap != null) {
                    List<MyVideo> myVideoList = null;
                    // Position 0 is handled as the all-videos entry and reads the "All" key. Other
                    // positions are cast to VideoFolder items, whose lists were built in
                    // onPostExecute.
                    if (position == 0) {
                        myVideoList = hashMap.get("All");
                        if(callback != null){
                            callback.setTitle(getString(R.string.all_video));
                            category_btn.setText(R.string.all_video);
                        }
                    } else {
                        VideoFolder videoFolder = (VideoFolder) mFolderAdapter.getItem(position);
                        myVideoList = videoFolder.myVideoList;
                        // The title and button text change only when a host callback exists, but
                        // the grid is refilled either way.
                        if(callback != null){
                            callback.setTitle(videoFolder.name);
                            category_btn.setText(videoFolder.name);
                        }
                    }
                    videoGridAdapter.setData(myVideoList);
                }

            }
        });
        //监听pop的Dismiss事件
        mFolderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setBgColor(getActivity(), 1f);
            }
        });
    }

    /**
     * Loads on a background thread and applies the result on the main thread; once it is cancelled
     * in onDestroy, onPostExecute does not run.
     */
    class MyAsyncTask extends AsyncTask<Context, Void, HashMap<String, List<MyVideo>>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(HashMap<String, List<MyVideo>> listHashMap) {
            super.onPostExecute(listHashMap);
            // Requires the loaded map to contain an "All" key, whose list becomes the grid's
            // content.
            hashMap.clear();
            hashMap.putAll(listHashMap);
            List<MyVideo> myVideoList = listHashMap.get("All");
            vedioList.clear();
            vedioList.addAll(myVideoList);
            if(videoGridAdapter != null){
                videoGridAdapter.setData(vedioList);
            }
            ArrayList<VideoFolder> videoFolders = new ArrayList<VideoFolder>();
            // HashMap order is unspecified, so folders appear in no set order; the "All" key is
            // skipped because the popup handles it at position 0.
            for (String s : hashMap.keySet()) {
                VideoFolder videoFolder = new VideoFolder();
                if (!"All".equals(s)) {
                    // The folder name is the last path segment, so "a/b/Camera" gives "Camera"; a
                    // key without "/" is used whole, since lastIndexOf returns -1.
                    String name = s.substring(s.lastIndexOf("/") + 1, s.length());
                    videoFolder.name = name;
                    videoFolder.path = s;
                    List<MyVideo> myvideoslist = hashMap.get(s);
                    // The first video serves as the folder's cover, or null for an empty folder.
                    videoFolder.myVideo = myvideoslist.size() > 0 ? myvideoslist.get(0) : null;
                    videoFolder.myVideoList = myvideoslist;
                    videoFolders.add(videoFolder);
                }
            }
            mFolderAdapter.setData(videoFolders);
            hideProgress();
        }

        @Override
        protected HashMap<String, List<MyVideo>> doInBackground(Context... params) {
            // params[0] is the context passed to execute in onCreate.
            HashMap<String, List<MyVideo>> list = VedioLoad.getList(params[0]);
            return list;
        }
    }

    //解决沉浸式布局＋popupWindow出现时状态是不是隐藏的问题
    private void cealSmoothSwitchScreen() {
        // 创建黑色背景
        ViewGroup contentView = (ViewGroup) vedioSelectorActivity.findViewById(android.R.id.content);
        contentView.setBackgroundColor(Color.parseColor("#000000"));
        contentView.setPadding(0, 0, 0, 0);
        // 取消布局不受限制的标志
        vedioSelectorActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android M and later get a fixed color value; earlier versions use the
            // theme_color_half resource.
            StatusUtils.setStatusBarColor(getActivity(),Color.parseColor("#479DDC"));
        }else{
            StatusUtils.setStatusBarColorRes(getActivity(),R.color.theme_color_half);
        }
    }


    /**
     * getVedioList is read as the selection the host holds, and onImageSelected and
     * onImageUnselected report each toggle. onImageSelected may also receive null from
     * reFrushSelectVedio.
     */
    public interface Callback{
        ArrayList<MyVideo> getVedioList();
        void onImageSelected(MyVideo myVideo);
        void onImageUnselected(MyVideo myVideo);
        void makeVideo();
        void onItemClick(MyVideo myVideo);
        void setTitle(String s);
    }

    /**
     * Reuses one dialog and shows it only when it is not already visible, so repeated calls do not
     * stack dialogs.
     */
    public void showProgress() {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        if (!dialog.isShowing()) {
            dialog.setMessage(getString(R.string.loading3));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing when no dialog was created or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Cancelling keeps onPostExecute from touching the adapters and the dialog after the
        // fragment is destroyed.
        if (myAsyncTask != null) {
            myAsyncTask.cancel(true);
            myAsyncTask = null;
        }
        hideProgress();
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    @Override
    public void selectItemVideo(int position, List<MyVideo> myVideos) {
        // position indexes the list the adapter passes in, not the grid position.
        MyVideo myVideo = myVideos.get(position);
        boolean select = myVideo.isSelect();
        // Deselecting always goes through. Selecting is refused with a toast once the count equals
        // the limit: with a limit of 1 and one video chosen, nothing changes.
        if(select){
            currentSelectCount --;
            callback.onImageUnselected(myVideo);
        }else{
            if(currentSelectCount == maxSelectCount){
                ToastUtils.setToastToShow(getContext(),String.format(getContext().getString(R.string.mis_msg_amount_limit_video), maxSelectCount));
                return ;
            }
            currentSelectCount ++;
            callback.onImageSelected(myVideo);
        }
        // The callbacks above run before the flag flips, so they see the video's previous isSelect
        // value.
        setPreview(currentSelectCount);
        myVideo.setSelect(!select);
        videoGridAdapter.notifyDataSetChanged();
    }


    private void setPreview(int currentSelectCount) {
        // A positive count enables the button and appends the count to the label, so 2 gives the
        // preview text followed by "(2)"; zero disables it.
        if(currentSelectCount > 0){
            preview_btn.setEnabled(true);
            preview_btn.setText(getString(R.string.preview) + "(" + currentSelectCount + ")");
        }else{
            preview_btn.setEnabled(false);
            preview_btn.setText(getString(R.string.preview));
        }
    }

    /** 刷新选择列表 */
    public void reFrushSelectVedio(ArrayList<MyVideo> myVideos){
        if(hashMap != null && videoGridAdapter != null){
            if(callback != null){
                List<MyVideo> myVideoList = hashMap.get("All");
                // First, each "All" video whose path equals an incoming path is marked and
                // reported to the host. A path repeated in either list reports the same video more
                // than once.
                for (MyVideo myVideo : myVideos) {
                    for (MyVideo video : myVideoList) {
                        if(myVideo.getPath().equals(video.getPath())){
                            video.setSelect(true);
                            callback.onImageSelected(video);
                        }
                    }
                }
                ArrayList<MyVideo> vedioList = callback.getVedioList();
                // Then the count is rebuilt from the host's list, using MyVideo equality. Videos
                // the list does not contain lose their flag and the rest are counted, so two
                // contained videos set the count to 2.
                int i = 0;
                for (MyVideo video : myVideoList) {
                    if(!vedioList.contains(video)) {
                        video.setSelect(false);
                    }  else {
                        i++;
                    }
                }
                currentSelectCount = i;
                // Called with null after the loops, so onImageSelected implementations must accept
                // null.
                callback.onImageSelected(null);

                setPreview(currentSelectCount);
                videoGridAdapter.notifyDataSetChanged();
            }
        }
    }
}
