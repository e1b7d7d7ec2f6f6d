/*
 * Runs a bottom dialog where the user builds a horizontal, drag-reorderable list of videos, with a
 * presenter holding the logic. onCreateDialog builds the window, binds the views and reads the
 * serialized model from the arguments. It then creates the presenter before the RecyclerView,
 * because the adapter's listener forwards adds, deletes, selections and moves to that presenter.
 * The presenter calls back through the VedioListDialogView methods to change adapter items, ask
 * for permissions and open the picker, show or hide progress, and close the fragment. Picker and
 * preview results come back through onActivityResult, and setVideo passes a model on to the host
 * activity when it implements VedioListener.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.R;
import com.talrarex.adver.presentation.model.model.JsVedioFromJsModel2;
import com.talrarex.adver.presentation.presenter.VedioListDialogPresenter;
import com.talrarex.adver.presentation.view.VedioListDialogView;
import com.talrarex.adver.presentation.view.component.picturesview.BaseAdapter;
import com.talrarex.adver.presentation.view.component.picturesview.OnRecyclerItemClickListener;
import com.talrarex.adver.presentation.view.component.picturesview.SimpleItemTouchHelperCallback;
import com.talrarex.adver.presentation.view.component.vedio.PreViewVideoActivity;
import com.talrarex.adver.presentation.view.component.vedio.VedioSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class VedioListDialogFragment extends DialogFragment implements VedioListDialogView{
    public  static final String                     EXTRA_VEDIO         = "extra_vedio";
    public  static final String                     TAG                 = "VedioListDialogFragment";
    /**
     * Request code matched by the PermissionGen success and fail annotations below.
     */
    private static final int                        REQUEST_PERMISSION  = 1000;
    /**
     * Request code for the video picker; its OK result carries the chosen paths under
     * "select_result".
     */
    private final int                               IMAGE_vedioKER      = 1;
    /**
     * Request code for the preview activity; an OK result sets playVedioBreak.
     */
    private final int                               PLAY_VEDIO          = 122;

    private final int                               IMAGE_EDIT          = 2;
    private BaseAdapter                             baseAdapter;
    /**
     * Number of existing videos from the latest addItem call, used to cap how many more the picker
     * may return.
     */
    private int count=0;
    private ArrayList<String> vedioUrls = new ArrayList<>();

    private VedioListDialogPresenter                vedioListDialogPresenter;
    private ItemTouchHelper                         touchHelper;
    private ProgressDialog                          dialog;
    private VedioListener                           vedioListener;
    private JsVedioFromJsModel2                     jsVedioFromJsModel;

    @Bind(R.id.rv_vedio_list)
    RecyclerView   recyclerView;

    /**
     * Back presses within 1000 ms of this time are swallowed without dismissing.
     */
    private long playVedioBreak;   //视频预览结束的时间




    /**
     * Sets no arguments, yet onCreateDialog reads EXTRA_VEDIO from getArguments, so the caller
     * must attach a bundle before the dialog is created.
     */
    public static VedioListDialogFragment getCalling() {
        VedioListDialogFragment fragment = new VedioListDialogFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Stays null when the host does not implement VedioListener, which makes setVideo a no-op.
        if (context instanceof VedioListener){
            vedioListener = (VedioListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The order matters: views must be bound before initRecyclerView uses recyclerView, and
        // the model must be read before initPresenter and initRecyclerView receive it.
        Dialog dialog = initLayout();
        ButterKnife.bind(this,dialog);
        jsVedioFromJsModel = (JsVedioFromJsModel2) getArguments().getSerializable(EXTRA_VEDIO);
        Log.i(TAG,"=======onCreateDialog=="+jsVedioFromJsModel);
        initPresenter();
        initRecyclerView();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog built in onCreateDialog already exists here, so the key listener can be
        // attached to it directly.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is always consumed, but it only dismisses on key release and when more than
                // one second has passed since the last preview. For example, with playVedioBreak
                // still 0 the gap is the whole current time and Back closes the dialog; 500 ms
                // after a preview result it does nothing.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {//操作"返回键"
                    if (event.getAction() == KeyEvent.ACTION_UP){
                        Log.i(TAG,"ACTION_UP");
                        Log.i(TAG,"===========dismiss=2===="+(System.currentTimeMillis() - playVedioBreak));

                        if (System.currentTimeMillis() - playVedioBreak>1000){
                            dismiss();
                        }

                    }
                    return true;//消费返回键事件
                }
                return false;
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.i(TAG,"=====视频播放弹窗=onDismiss===");
        // Guards against a dismiss that arrives before initPresenter has run.
        if(vedioListDialogPresenter != null){
            vedioListDialogPresenter.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is cleared, setVideo calls reach no listener.
        vedioListener = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, so a preview that ends without RESULT_OK leaves
        // playVedioBreak unchanged.
        if(resultCode == Activity.RESULT_OK) {
            Log.i(TAG,"result_ok");
          if (requestCode==IMAGE_vedioKER){
                // The picker's chosen paths go to the presenter unchanged.
                List<String> paths = data.getStringArrayListExtra("select_result");
                vedioListDialogPresenter.processImg(paths);
            }
            if (requestCode==PLAY_VEDIO){
              Log.i(TAG,"视频预览结束");
              playVedioBreak = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen dispatches to doSomething or doFailSomething through their
        // REQUEST_PERMISSION annotations.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @PermissionSuccess(requestCode = REQUEST_PERMISSION)
    public void doSomething(){
        Log.i(TAG, "storage permission is granted");
        Intent intent = new Intent(getActivity(),VedioSelectorActivity.class);
        // 是否显示调用相机拍摄
        intent.putExtra("show_camera", false);
        Log.i(TAG,"===已有视频数"+" count="+count);
        // Caps the total at four: count 1 lets the picker return 3 more and count 3 lets it return
        // 1, while any count outside 0 to 3 takes the else branch.
        if (count>=0 && count<4){
            intent.putExtra("max_select_count", 4-count);
        }else{
            //限制只能新增一个
            intent.putExtra("max_select_count", 1);
        }

        startActivityForResult(intent,IMAGE_vedioKER);


    }

    @PermissionFail(requestCode = REQUEST_PERMISSION)
    public void doFailSomething(){
        Toast.makeText(context(), getString(R.string.permission_storage_fail), Toast.LENGTH_LONG).show();
    }

    @Override
    public void addItem(int count) {
        // Stored before the permission request because doSomething reads it later, when the
        // request completes.
        this.count =count;
        Log.i(TAG,"=====动态申请权限==");
        PermissionGen.needPermission(this,REQUEST_PERMISSION,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA});
    }

    @Override
    public void delItem(int pos) {
        baseAdapter.delItem(pos);
    }

    @Override
    public void selItem(int pos, String id,String pathS, String video_path) {
        // Only a non-null video path opens the preview; its PLAY_VEDIO result later stamps
        // playVedioBreak.
        if(video_path != null){
            Log.i(TAG,"视频的播放路径："+video_path);
            Intent intent = PreViewVideoActivity.getCallIntent(getActivity(),TAG,video_path);
            startActivityForResult(intent,PLAY_VEDIO);
            // Replaces the default activity transition with a fade.
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    }

    @Override
    public void selItem(String id ,Bitmap vedioUri,int pos) {

    }

    @Override
    public void addItem(String id, Bitmap vedioUri) {
        baseAdapter.addItem(id,vedioUri);
    }

    @Override
    public List<String> getImageList() {
        return baseAdapter.getPathList();
    }

    @Override
    public Context context() {
        // Uses the application context, which the toasts in this class rely on.
        return getActivity().getApplicationContext();
    }

    @Override
    public void dismissFragment() {
        Log.i(TAG,"===========dismiss==3===");
        dismiss();
    }

    @Override
    public void dismissFragmentNoContent() {
        // Shows a short toast and then closes, as dismissFragment does.
        Toast.makeText(context(), R.string.one_more_video, Toast.LENGTH_SHORT).show();
        Log.i(TAG,"===========dismiss=4====");
        dismiss();
    }

    @Override
    public void hideLoading() {
        if (dialog!=null){
            if(dialog.isShowing()) {
                Log.i(TAG,"===========dismiss=5====");
                dialog.dismiss();
            }
        }
    }

    @Override
    public void setVideo(JsVedioFromJsModel2 jsVedioFromJsModel) {
        if (vedioListener!=null){
            vedioListener.setVideo(jsVedioFromJsModel);
        }
    }



    @Override
    public void showLoading() {
        // Creates the progress dialog lazily once and reuses it; the isShowing check keeps a
        // second show from stacking.
        if (dialog==null){
            dialog = new ProgressDialog(getActivity());
        }
        if(!dialog.isShowing()){
            dialog.setMessage(getString(R.string.process_video));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Builds a full-width, full-height window anchored to the bottom with the BottomDialogStyle
     * animation; touching outside the content cancels it.
     */
    private Dialog initLayout() {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.setContentView(R.layout.fragment_bottom_vedio_list);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The OR keeps any flags already set and adds fullscreen.
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialogStyle);
        return dialog;
  }

    private void initPresenter() {
        if(vedioListDialogPresenter == null){
            vedioListDialogPresenter = new VedioListDialogPresenter();
            vedioListDialogPresenter.setView(this);
        }
        // Runs on every onCreateDialog, so a recreated dialog passes the fresh model to the
        // presenter it already has.
        vedioListDialogPresenter.setJsVideoModel(jsVedioFromJsModel);
    }



    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        baseAdapter = new BaseAdapter(getContext());
        // The adapter starts from the same model the presenter was given.
        baseAdapter.initData(jsVedioFromJsModel);
        baseAdapter.setOnClickListener(onItemClickListener);
        recyclerView.setAdapter(baseAdapter);
        // The callback gets the adapter so drag gestures move the adapter's items.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(baseAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        // A long press starts a drag for every item except the add cell, so that cell cannot be
        // picked up.
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView){
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if(!baseAdapter.isItemTypeAdd(vh.getAdapterPosition())){
                    touchHelper.startDrag(vh);
                }
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    void dlgCancel(View view){
        Log.i(TAG,"===========dismiss=1====");
        dismiss();
    }

    @OnClick(R.id.tv_collapse)
    void dlgCollapse(){
        // Does nothing if setup never finished; otherwise it hands the adapter's current path
        // order to the presenter before closing.
        if (baseAdapter != null && vedioListDialogPresenter != null){
            vedioListDialogPresenter.setVedio(baseAdapter.getPathList());
            Log.i(TAG,"===========dismiss=6====");
            dismiss();
        }
    }

    /**
     * Initialized with the fragment, so it exists before initRecyclerView registers it, and every
     * event is forwarded to the presenter created just before that.
     */
    private BaseAdapter.OnItemClickListener onItemClickListener = new BaseAdapter.OnItemClickListener(){

        @Override
        public void addItem(int count) {
            vedioListDialogPresenter.addItem(count);
        }

        @Override
        public void delItem(int pos) {
            vedioListDialogPresenter.delItem(pos);
        }

        @Override
        public void selItem(int pos,String pathS,String pathC,float ratio) {
            // Passes an empty id along with the adapter's two paths and ratio.
            vedioListDialogPresenter.selItem(pos,"",pathS, pathC,ratio);
        }

        @Override
        public void itemMove() {
            vedioListDialogPresenter.itemMove();
        }
    };

    /**
     * Implemented by the host activity to receive the model; onAttach checks for it.
     */
    public interface VedioListener{
        void setVideo(JsVedioFromJsModel2 jsVedioFromJsModel);
    }
}
