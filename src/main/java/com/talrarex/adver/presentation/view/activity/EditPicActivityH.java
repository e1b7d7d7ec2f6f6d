/*
 * Image editing screen that lets the user pick between a cropped and an original picture, rotate
 * or mirror it, and return the chosen path. getCalling packs the source path, crop path, ratio,
 * position, id, mask flag and target size into an Intent. onCreate unpacks them into
 * EditPicPresenter and EditPicView. Click handlers forward to the presenter or the view, and the
 * presenter calls back through the EditPicView1 methods to switch modes, fetch bitmaps and deliver
 * the result.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.R;
import com.talrarex.adver.presentation.presenter.EditPicPresenter;
import com.talrarex.adver.presentation.view.EditPicView1;
import com.talrarex.adver.presentation.view.component.crop.EditPicView;

import java.io.File;

public class EditPicActivityH extends AppCompatActivity implements EditPicView1 {
    /**
     * These keys are shared by getCalling and onCreate, so a renamed key must change in both
     * places.
     */
    private final static String EXTRA_SOURCE = "extra_source";
    private final static String EXTRA_CROP = "extra_crop";
    private final static String EXTRA_RATIO = "extra_ratio";
    private final static String EXTRA_POS = "extra_pos";
    private final static String EXTRA_ORIENTATION = "extra_orientation";
    private final static String EXTRA_ID = "extra_id";
    private final static String EXTRA_MASK = "extra_mask";

    private final static String EXTRA_HEIGTH = "extra_heigth";
    private final static String EXTRA_WIDTH = "extra_width";
    private static final String TAG = "EditPicActivityH";
    /**
     * The caller's position, echoed back under EXTRA_RESULT_POS so the caller knows which item was
     * edited.
     */
    private int pos;

    /**
     * Public keys that the caller reads from the result Intent built in setPathResult.
     */
    public final static String EXTRA_RESULT = "extra_result";
    public final static String EXTRA_RESULT_POS = "extra_result_pos";
    public final static String EXTRA_RESULT_C_OR_S = "extra_result_c_or_s";

    /**
     * Launch-time paths, kept so that rotate and mirror can redraw from the same source and crop
     * files.
     */
    private String crop;
    private String source;
    private EditPicPresenter editPicPresenter;
    private ProgressDialog dialog;

    @Bind(R.id.edit_pic_view)
    EditPicView editPicView;

    @Bind(R.id.ll_type_crop)
    LinearLayout llTypeCrop;

    @Bind(R.id.tv_type_crop)
    TextView tvTypeCrop;

    @Bind(R.id.ll_type_original)
    LinearLayout llTypeOriginal;

    @Bind(R.id.tv_type_original)
    TextView tvTypeOriginal;

    //旋转
    @Bind(R.id.rotation_iv)
    ImageView rotation_iv;//旋转

    @Bind(R.id.mirror_iv)
    ImageView mirror_iv;//镜像


    /**
     * 获取启动Activity
     */
    public static Intent getCalling(Context context, String pathS, String pathC, float
            ratio, int orientation, int pos, String id, boolean cover, String width, String heigth) {
        // Width and height travel as strings and are parsed as floats in onCreate.
        Intent intent = new Intent(context, EditPicActivityH.class);
        intent.putExtra(EXTRA_SOURCE, pathS);
        intent.putExtra(EXTRA_CROP, pathC);
        intent.putExtra(EXTRA_RATIO, ratio);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        intent.putExtra(EXTRA_POS, pos);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_MASK, cover);
        intent.putExtra(EXTRA_WIDTH, width);
        intent.putExtra(EXTRA_HEIGTH, heigth);

        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        source = intent.getStringExtra(EXTRA_SOURCE);
        crop = intent.getStringExtra(EXTRA_CROP);
        // A missing ratio defaults to 1.
        float ratio = intent.getFloatExtra(EXTRA_RATIO, 1);

        intent.getIntExtra(EXTRA_ORIENTATION, 1);

        pos = intent.getIntExtra(EXTRA_POS, 0);
        String id = intent.getStringExtra(EXTRA_ID);
        //判断是否制作mask
        boolean cover =  intent.getBooleanExtra(EXTRA_MASK,false);

        int heigth = 0;
        int width = 0;

        String heigth_str = intent.getStringExtra(EXTRA_HEIGTH);
        String width_str = intent.getStringExtra(EXTRA_WIDTH);

        // Parsing as a float and truncating accepts decimal sizes, so "1080.5" becomes 1080. A
        // null or empty string leaves 0, and a non-numeric string makes parseFloat throw.
        if(heigth_str!=null && !heigth_str.isEmpty()){
            heigth = (int) Float.parseFloat(heigth_str);
        }

        if(width_str!=null && !width_str.isEmpty()){
            width = (int) Float.parseFloat(width_str);
        }

        // The layout must be inflated before ButterKnife.bind, or the required views cannot be
        // found.
        setContentView(R.layout.activity_edit_pic);

        ButterKnife.bind(this);

        // The view is attached to the presenter before setup so its callbacks can reach this
        // activity.
        editPicPresenter = new EditPicPresenter();
        editPicPresenter.setView(this);
        editPicPresenter.setup(source, crop, id, pos,cover);
        editPicPresenter.setTargetSize(width,heigth);

        // Ratio and target size are given to the view before the first setCropPicture so the first
        // draw uses them.
        editPicView.setRatio(ratio);

        //设置屏幕视频宽高
        editPicView.setImageWithAndHeigth(width,heigth);

        /**
         *  设置显示图片
         */
        editPicView.setCropPicture(source, crop);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus first arrives after the window is laid out, so the image rectangle is recomputed
        // against real view sizes. This repeats each time focus returns.
        if (hasFocus && editPicView != null) {
            editPicView.reFreshImageRect();
        }
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before teardown so it does not outlive the activity's
        // window.
        hideLoading();
        super.onDestroy();
        if (editPicView != null) {
            editPicView.onDestroy();
        }
        ButterKnife.unbind(this);

    }

    @Override
    public Bitmap getScaledCropBitmap() {
        return editPicView.getScaledCropBitmap();
    }

    ///////////////实现接口

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void setCrop(String pathS, String pathC) {
        // The active mode's button is disabled and the other enabled. The picture is only redrawn
        // when the crop file exists.
        setCropEnabled(false);
        setOriginalEnabled(true);

        File file = new File(pathC);
        if (file.exists()) {
            editPicView.checkCropImage();
            editPicView.setCropPicture(pathS, pathC);
        }
    }


    @Override
    public void setOriginal(String pathS, String pathC) {
        // The mirror of setCrop: original mode disables its own button and needs the source file
        // to exist.
        setCropEnabled(true);
        setOriginalEnabled(false);

        File file = new File(pathS);
        if (file.exists()) {
            editPicView.checkOriginalImage();
            editPicView.setCropPicture(pathS, pathC);
        }
    }

    @Override
    public boolean isOriginal() {
        return editPicView.isOriginal();
    }

    @Override
    public void setPathResult(String pathS, String pathC) {
        // For example, with isOriginal true the result carries C_OR_S=true and the source path,
        // otherwise false and the crop path. Both carry pos.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_POS, pos);
        if (isOriginal()) {
            intent.putExtra(EXTRA_RESULT_C_OR_S, true);//原图是true
            intent.putExtra(EXTRA_RESULT, pathS);
        } else {
            intent.putExtra(EXTRA_RESULT_C_OR_S, false);//裁剪是false
            intent.putExtra(EXTRA_RESULT, pathC);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void cancel() {
        // A cancel returns no data, so the caller gets no result Intent.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showToast() {
        Toast.makeText(this, R.string.imag_save_faile, Toast.LENGTH_SHORT).show();

    }


    @Override
    public void showLoading() {
        // One dialog is created lazily and reused, and the isShowing check keeps repeated calls
        // from showing it twice.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.setMessage(this.getString(R.string.process_img));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }


    @OnClick(R.id.ll_type_crop)
    void selectCropType() {
        editPicPresenter.applyCrop();
    }

    @OnClick(R.id.ll_type_original)
    void selectOriginalType() {
        editPicPresenter.applyOriginal();
    }

    @OnClick(R.id.tv_ok)
    void okClick() {
        editPicPresenter.requestBitmap();
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        cancel();
    }

    //旋转点击事件
    @OnClick(R.id.rotation_iv)
    void rotateImage(){
        // The stored launch paths are redrawn with the updated rotation, and not the paths last
        // passed to setCrop or setOriginal.
        editPicView.sumRotate();
        editPicView.setCropPicture(source, crop);
    }

    //镜像反转点击事件
    @OnClick(R.id.mirror_iv)
    void mirrorImage(){
        editPicView.sumMirror();
        editPicView.setCropPicture(source, crop);
    }

    @Override
    public void rotateImage(String pathS, String pathC){
        editPicView.setCropPicture(pathS, pathC);
    }
    @Override
    public void doImageOk(){
    }
    @Override
    public void setPath(final String path) {
        if (editPicView != null) {
            editPicView.setPath(path);
        }
    }

    @Override
    public int getRotate() {
        // After unbind this falls back to no rotation and no mirroring, instead of failing on a
        // null view.
        return editPicView != null ? editPicView.getRotateCount() : 0;
    }

    @Override
    public boolean getMirrorH() {
        return editPicView != null ? editPicView.isMirrorH() : false;
    }

    @Override
    public boolean getMirrorV() {
        return editPicView != null ? editPicView.isMirrorV() : false;
    }
    @Override
    public void getBitmap(final String pathSource, final String pathCrop) {
        if (editPicView != null) {
            // The view picks the source or crop path for the current mode, decodes it, and hands
            // the bitmap to the presenter to save. Nothing is saved if the view is gone.
            String path = editPicView.getStringPath(pathSource, pathCrop);
            Bitmap bitmap = editPicView.getBitmap(path);
            editPicPresenter.save(bitmap);
        }
    }

    @Override
    public Bitmap getBitmap_ii(String pathSource, String pathCrop) {
        Bitmap bitmap = null;
        if (editPicView != null) {
            String path = editPicView.getStringPath(pathSource, pathCrop);
            bitmap = editPicView.getBitmap(path);
        }
        return bitmap;
    }


    /**
     * Enables or disables the container and its label together so both look and act the same.
     */
    private void setCropEnabled(boolean b) {
        llTypeCrop.setEnabled(b);
        tvTypeCrop.setEnabled(b);
    }

    private void setOriginalEnabled(boolean b) {
        llTypeOriginal.setEnabled(b);
        tvTypeOriginal.setEnabled(b);
    }

}
