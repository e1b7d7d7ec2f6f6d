/*
 * Shows a full-screen bottom dialog that lists the pictures of one JsImageFromJsModel2 in a
 * horizontal RecyclerView whose items can be dragged to reorder. Adapter events go to
 * PicListDialogPresenter, and the presenter drives this fragment back through the
 * PicListDialogView methods that change the adapter, show progress or open other screens. Adding
 * pictures first asks for storage permission and then opens a multi-image picker. Selecting a
 * picture opens an editor. Both return through onActivityResult to the presenter. The arguments
 * must hold the model under EXTRA_PICTURE before the dialog is created, and the final result goes
 * to a host activity that implements PicListener.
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

import com.talrarex.adver.presentation.model.model.JsImageFromJsModel2;
import com.talrarex.adver.presentation.model.model.JsImgToJsModel;
import com.talrarex.adver.presentation.presenter.PicListDialogPresenter;
import com.talrarex.adver.presentation.view.PicListDialogView;
import com.talrarex.adver.presentation.view.activity.EditPicActivity;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.adver.presentation.view.component.picturesview.BaseAdapter;
import com.talrarex.adver.presentation.view.component.picturesview.OnRecyclerItemClickListener;
import com.talrarex.adver.presentation.view.component.picturesview.SimpleItemTouchHelperCallback;
import com.talrarex.adver.presentation.view.component.selector.MultiImageSelectorActivity;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PicListDialogFragment extends DialogFragment implements PicListDialogView {

    /**
     * Request code shared by needPermission and the PermissionSuccess/PermissionFail handlers;
     * PermissionGen picks the annotated method by matching this value.
     */
    private static final int REQUEST_PERMISSION = 1000;
    private static final String TAG = "PicListDialogFragment";
    public static final String EXTRA_PICTURE = "extra_picture";

    /**
     * Request codes for startActivityForResult; onActivityResult tells a picker result from an
     * editor result by them.
     */
    private final int IMAGE_PICKER = 1;
    private final int IMAGE_EDIT = 2;

    @Bind(R.id.rv_pic_list)
    RecyclerView recyclerView;

    /**
     * Picture set read from the arguments in onCreateDialog; it fills the adapter, supplies the
     * ed_id for every selection and gives the editor the cover flag, width and height.
     */
    JsImageFromJsModel2 jsImageFromJsModel;
    ItemTouchHelper touchHelper;
    PicListDialogPresenter picListDialogPresenter;
    BaseAdapter baseAdapter;
    private int count = 0; //用于区分已选照片个数;
    private ProgressDialog dialog;

    /**
     * Forwards adapter events to the presenter, so picListDialogPresenter must exist before the
     * adapter gets this listener; initPresenter runs before initRecyclerView for that reason.
     */
    private BaseAdapter.OnItemClickListener onItemClickListener = new BaseAdapter.OnItemClickListener() {
        @Override
        public void addItem(int count) {
            picListDialogPresenter.addItem(count);
        }

        @Override
        public void delItem(int pos) {
            picListDialogPresenter.deleteItem(pos);
        }

        @Override
        public void itemMove() {
            picListDialogPresenter.markModified();
        }

        @Override
        public void selItem(int pos, String img, String img_thumbnail, float scale) {
            // The ed_id comes from the model rather than the adapter, so every selection carries
            // the id of the picture set that is open.
            picListDialogPresenter.selectItem(pos, jsImageFromJsModel.getEd_id(), img, img_thumbnail, scale);
        }
    };

    /**
     * Set in onAttach only when the host activity implements PicListener, and cleared in
     * onDestroyView.
     */
    private PicListener picListener;

    public PicListDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a bare instance; the caller must still call setArguments with an EXTRA_PICTURE
     * entry, because onCreateDialog reads it directly.
     */
    public static PicListDialogFragment getCalling () {
        return new PicListDialogFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so the list stays unchanged when the user backs out of
        // the picker or the editor.
        if (resultCode == Activity.RESULT_OK) {
            //获取选择器返回的数据
            Log.i(TAG, "result_ok");
            if (requestCode == IMAGE_PICKER){
                // The picker returns the chosen paths under select_result, and the presenter adds
                // them to the list.
                ArrayList<String> imgList = data.getStringArrayListExtra("select_result");
                picListDialogPresenter.addItems(imgList);
            } else if (requestCode == IMAGE_EDIT) {
                String img_file = data.getStringExtra("extra_result");
                // extra_result_pos names the list position the edited file belongs to, with 0 as
                // the value when the extra is absent.
                int pos = data.getIntExtra("extra_result_pos", 0);
                boolean isCutScale = data.getBooleanExtra("extra_result_c_or_s", false);
                picListDialogPresenter.addSelectedItem(img_file, pos);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getActivity() instanceof PicListener) {
            picListener = (PicListener) getActivity();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built here, so ButterKnife binds against the dialog's content; this must
        // happen before initRecyclerView, which uses recyclerView.
        Dialog mBottomSheetDialog = initLayout();
        ButterKnife.bind(this, mBottomSheetDialog);

        Bundle bundle = getArguments();
        jsImageFromJsModel = (JsImageFromJsModel2) bundle.getSerializable(EXTRA_PICTURE);

        // The model is read before the presenter and RecyclerView are set up, because the adapter
        // is built from it and selections read its ed_id.
        initPresenter();
        initRecyclerView();

        return mBottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back key: both the down and up events are consumed, and only the up event dismisses, so
        // one press closes the dialog once.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //响应事件
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        Log.i(TAG, "ACTION_UP");
                        dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The base implementation is kept, so the visible content is the one that initLayout set
        // on the dialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the host listener and unbinding views releases references to the activity and
        // the dialog views once the view is gone.
        picListener = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen routes the result to doSomething or doFailSomething by REQUEST_PERMISSION.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private Dialog initLayout() {
        // The window is full width and full height, anchored at the bottom, and uses the
        // bottom-sheet style and animations; a touch outside the content cancels it.
        Dialog mBottomSheetDialog = new Dialog (getActivity(),R.style.BottomDialog);
        mBottomSheetDialog.setContentView(R.layout.fragment_bottom_pic_list);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        Window window = mBottomSheetDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        lp.gravity = Gravity.BOTTOM;    //底部显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialogStyle);
        return mBottomSheetDialog;
    }

    private void initPresenter () {
        // The presenter is created only once per fragment instance, so if the dialog is built
        // again the same presenter and its state are reused.
        if (picListDialogPresenter == null) {
            picListDialogPresenter = new PicListDialogPresenter();
            picListDialogPresenter.setView(this);
        }
    }

    private void initRecyclerView() {
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        //设置adapter
        baseAdapter = new BaseAdapter(getContext() , jsImageFromJsModel);
        baseAdapter.setOnClickListener(onItemClickListener);
        recyclerView.setAdapter(baseAdapter);

        //设置拖拽
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(baseAdapter);
        // SimpleItemTouchHelperCallback applies drags to the adapter; drags are started only from
        // the long-press listener below.
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // The "add" slot is never passed to touchHelper.startDrag; only real picture items are.
                if (!baseAdapter.isItemTypeAdd(vh.getAdapterPosition())){
                    touchHelper.startDrag(vh);
                }
            }
        });
    }

    /**
     * 添加一幅图片;
     * @param count
     */
    @Override
    public void addItem(int count) {
        //调用系统相册和拍摄
        this.count = count;
        // count is stored before asking because doSomething, which runs after permission is
        // granted, reads it to size the picker.
        PermissionGen.needPermission(this, REQUEST_PERMISSION, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
    }

    /**
     * Opens the picker with the camera shown and count mode 1, limited to the free slots out of
     * four. For example, count 1 gives 4 - 1 = 3, and count 0 gives 4. A count outside 0..3, such
     * as 4 or -1, falls back to 1.
     */
    @PermissionSuccess(requestCode = REQUEST_PERMISSION)
    public void doSomething(){
        Log.i(TAG, "storage permission is granted");

        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);

        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 选择数量模式
        intent.putExtra("select_count_mode", 1);

        if (count >= 0 && count < 4) {
            intent.putExtra("max_select_count", 4 - count);
        } else {
            intent.putExtra("max_select_count", 1);
        }
        startActivityForResult(intent,IMAGE_PICKER);
    }

    /**
     * When storage permission is refused, only a long toast is shown and the picker is not opened.
     */
    @PermissionFail(requestCode = REQUEST_PERMISSION)
    public void doFailSomething(){
        Toast.makeText(context(), getString(R.string.permission_storage_fail), Toast.LENGTH_LONG).show();
    }

    @Override
    public void addItem(String img, Bitmap bitmap) {
        // Adds one path together with its decoded bitmap to the end of the adapter's data.
        baseAdapter.addItem(img, bitmap);
    }

    /**
     *删除一幅图片;
     * @param pos
     */
    @Override
    public void delItem(int pos) {
        baseAdapter.delItem(pos);
    }

    @Override
    public void dismissFragment() {
        dismiss();
    }

    @Override
    public void dismissFragmentNoContent() {
        Toast.makeText(context(), R.string.one_more, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void dlgCancel(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_collapse)
    void dlgCollapse() {
        // Collapse hands the model as it was passed in to the presenter; the presenter can read
        // the current list of paths through getImageList.
        picListDialogPresenter.processEditPics(jsImageFromJsModel);
    }


    @Override
    public void selItem(int pos, String edId, String picture, String pic_thumbnail, float scale) {
        // The editor gets the picture, its thumbnail and scale, the current screen orientation,
        // the position and ed_id, whether the set has a non-empty cover, and the set's width and
        // height. Its result returns as IMAGE_EDIT.
        Intent intent = EditPicActivity.getCalling(
                getContext(),
                picture,
                pic_thumbnail,
                scale,
                getResources().getConfiguration().orientation,
                pos,
                edId,
                !jsImageFromJsModel.getImg_cover().isEmpty(),
                jsImageFromJsModel.getWidth(),
                jsImageFromJsModel.getHeight());
        startActivityForResult(intent, IMAGE_EDIT);
    }

    /**
     * 选中图片之后修改图层的图片;
     * @param path
     * @param bitmap
     * @param selpos
     */
    @Override
    public void selItem(String path, Bitmap bitmap, int selpos) {
        // Replaces the picture at selpos in the adapter with the edited path and bitmap.
        baseAdapter.selItem(path, bitmap, selpos);
    }

    @Override
    public void setImage(JsImgToJsModel jsImgToJsModel) {
        // Passes the processed result to the host activity registered in onAttach.
        picListener.setImage(jsImgToJsModel);
    }

    @Override
    public void showLoading() {
        // A single ProgressDialog is created on first use and reused; the isShowing check stops
        // repeated calls from showing it twice.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        if (!dialog.isShowing()) {
            dialog.setMessage(getString(R.string.process_img));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when the progress dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public Context context() {
        // Toasts in this class use the application context rather than the activity; getActivity()
        // must be non-null when this runs.
        return getActivity().getApplicationContext();
    }

    @Override
    public List<String> getImageList() {
        // Current paths as the adapter holds them.
        return baseAdapter.getPathList();
    }

    private void breakDialog () {
        if (baseAdapter != null && picListDialogPresenter != null && picListDialogPresenter.isModified()) {
            baseAdapter.initData(jsImageFromJsModel);
            baseAdapter.notifyDataSetChanged();
            picListDialogPresenter.setModified(false);
        } else {
            dismiss();
        }
    }

    /**
     * Implemented by the host activity to receive the processed pictures passed to setImage.
     */
    public interface PicListener {
        void setImage(JsImgToJsModel jsImgToJsModel);
    }
}
