/*
 * Hosts a picture editor for one image and returns the outcome to the launching screen. onCreate
 * reads the paths, ratio, orientation, position, id, mask flag and target size from the Intent
 * built by getCalling. It then binds the layout views, creates an EditPicPresenter and passes
 * these values to the presenter and to the EditPicView. Crop and original clicks go to the
 * presenter, while rotate and mirror change the view's state and redraw directly. As the
 * presenter's EditPicView1 view, the activity exposes editing state, bitmaps and loading feedback.
 * It ends through setPathResult with RESULT_OK, or through cancel with RESULT_CANCELED.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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

import com.talrarex.adver.presentation.presenter.EditPicPresenter;
import com.talrarex.adver.presentation.view.EditPicView1;
import com.talrarex.adver.presentation.view.component.crop.EditPicView;
import com.talrarex.showmaker.R;

import java.io.File;

public class EditPicActivity extends AppCompatActivity implements EditPicView1 {

    private static final String TAG = "EditPicActivity";

    /**
     * Keys for the launch extras; getCalling writes them and onCreate reads them back, so each key
     * must match in both places.
     */
    private static final String EXTRA_SOURCE = "extra_source";
    private static final String EXTRA_CROP = "extra_crop";
    private static final String EXTRA_RATIO = "extra_ratio";
    private static final String EXTRA_ORIENTATION = "extra_orientation";
    private static final String EXTRA_POS = "extra_pos";
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_MASK = "extra_mask";
    private static final String EXTRA_WIDTH = "extra_width";
    private static final String EXTRA_HEIGTH = "extra_heigth";

    /**
     * Public result keys, so the launching screen can read what setPathResult returns: the chosen
     * path, whether that path is the source, and the echoed position.
     */
    public static final String EXTRA_RESULT = "extra_result";
    public static final String EXTRA_RESULT_C_OR_S = "extra_result_c_or_s";
    public static final String EXTRA_RESULT_POS = "extra_result_pos";

    /**
     * Launch paths, kept so that rotate and mirror can redraw from the same files.
     */
    private String source;
    private String crop;

    /**
     * Position from the launch Intent, echoed back in the result.
     */
    private int pos;

    private EditPicPresenter editPicPresenter;
    private ProgressDialog dialog;

    /**
     * Width and height travel as strings and are parsed as floats in onCreate, so each must be
     * numeric, empty or null.
     */
    public static Intent getCalling(Context context, String source, String crop, float ratio, int orientation, int pos, String id, boolean mask, String width, String heigth) {
        Intent intent = new Intent(context, EditPicActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_CROP, crop);
        intent.putExtra(EXTRA_RATIO, ratio);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        intent.putExtra(EXTRA_POS, pos);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_MASK, mask);
        intent.putExtra(EXTRA_WIDTH, width);
        intent.putExtra(EXTRA_HEIGTH, heigth);
        return intent;
    }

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

    @Bind(R.id.rotation_iv)
    ImageView rotation_iv;//旋转
    @Bind(R.id.mirror_iv)
    ImageView mirror_iv;//镜像

    private void setCropEnabled(boolean isEnabled) {
        llTypeCrop.setEnabled(isEnabled);
        tvTypeCrop.setEnabled(isEnabled);
    }

    private void setOriginalEnabled(boolean isEnabled) {
        llTypeOriginal.setEnabled(isEnabled);
        tvTypeOriginal.setEnabled(isEnabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        source = intent.getStringExtra(EXTRA_SOURCE);
        crop = intent.getStringExtra(EXTRA_CROP);
        // Ratio defaults to 1 when the caller omitted it.
        float ratio = intent.getFloatExtra(EXTRA_RATIO, 1);
        // A missing orientation defaults to 1, which equals ORIENTATION_PORTRAIT, so the screen
        // locks to portrait. Any other value, including ORIENTATION_UNDEFINED, locks it to
        // landscape.
        if (intent.getIntExtra(EXTRA_ORIENTATION, 1) == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }
        pos = intent.getIntExtra(EXTRA_POS, 0);
        String id = intent.getStringExtra(EXTRA_ID);
        boolean mask = intent.getBooleanExtra(EXTRA_MASK, false);
        String heigth = intent.getStringExtra(EXTRA_HEIGTH);
        String width = intent.getStringExtra(EXTRA_WIDTH);
        // tw takes the parsed height and th the parsed width, truncated toward zero; for example,
        // width 720.9 gives th = 720. A null or empty string leaves 0, and a non-numeric string
        // throws NumberFormatException before the layout is set.
        int tw = 0, th = 0;
        if (heigth != null && !heigth.isEmpty()) {
            tw = (int) Float.parseFloat(heigth);
        }
        if (width != null && !width.isEmpty()) {
            th = (int) Float.parseFloat(width);
        }

        setContentView(R.layout.activity_edit_pic);
        // Must follow setContentView, because the fields are looked up in the inflated layout.
        ButterKnife.bind(this);
        editPicPresenter = new EditPicPresenter();
        editPicPresenter.setView(this);

        editPicPresenter.setup(source, crop, id, pos, mask);

        // Presenter and view both receive the width-derived th first and the height-derived tw
        // second.
        editPicPresenter.setTargetSize(th, tw);
        editPicView.setRatio(ratio);
        editPicView.setImageWithAndHeigth(th, tw);
        editPicView.setCropPicture(source, crop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is released before unbind nulls the field; after unbind, this reference could
        // no longer reach it.
        if (editPicView != null) {
            editPicView.onDestroy();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Refreshes when the window gains focus, by which time layout has normally been measured,
        // so the image rectangle reflects the view's real size.
        if (hasFocus) {
            if (editPicView != null) {
                editPicView.reFreshImageRect();
            }
        }
    }

    @OnClick({R.id.ll_type_crop})
    void selectCropType() {
        editPicPresenter.applyCrop();
    }

    @OnClick({R.id.ll_type_original})
    void selectOriginalType() {
        editPicPresenter.applyOriginal();
    }

    @OnClick(R.id.rotation_iv)
    void rotateImage() {
        // The rotation state changes first, then the picture is redrawn from the stored launch
        // paths using that state.
        editPicView.sumRotate();
        editPicView.setCropPicture(source, crop);
    }

    @OnClick(R.id.mirror_iv)
    void mirrorImage() {
        editPicView.sumMirror();
        editPicView.setCropPicture(source, crop);
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        cancel();
    }

    @OnClick(R.id.tv_ok)
    void okClick() {
        // Only hands the save to the presenter. The activity finishes with RESULT_OK only when
        // setPathResult is called.
        editPicPresenter.requestBitmap();
    }

    @Override
    public void cancel() {
        // Returns no Intent, so no path or position goes back to the caller.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void doImageOk() {

    }

    /**
     * Redraws with the given paths without changing the rotation or mirror state, unlike the click
     * handler of the same name.
     */
    public void rotateImage(String path, String crop_path) {
        editPicView.setCropPicture(path, crop_path);
    }

    @Override
    public void setCrop(String source, String cropPath) {
        // Entering crop mode disables the crop controls and enables the original ones, so only the
        // inactive mode can be chosen. The picture is redrawn only if the crop file exists;
        // otherwise the buttons change but the image stays as it was.
        setCropEnabled(false);
        setOriginalEnabled(true);
        if (new File(cropPath).exists()) {
            editPicView.checkCropImage();
            editPicView.setCropPicture(source, cropPath);
        }
    }

    @Override
    public void setOriginal(String source, String cropPath) {
        // Same pattern as setCrop with the roles swapped; the redraw depends on the source file
        // existing.
        setCropEnabled(true);
        setOriginalEnabled(false);
        if (new File(source).exists()) {
            editPicView.checkOriginalImage();
            editPicView.setCropPicture(source, cropPath);
        }
    }

    @Override
    public void setPath(String path) {
        if (editPicView != null) {
            editPicView.setPath(path);
        }
    }

    @Override
    public void getBitmap(String path, String crop) {
        // Asks the view which file to use for the two paths, loads that file as a bitmap through
        // the view, and hands the bitmap to the presenter to save. Nothing is saved once the view
        // has been released.
        if (editPicView != null) {
            String path_bitmap = editPicView.getStringPath(path, crop);
            Bitmap crop_bitmap = editPicView.getBitmap(path_bitmap);
            editPicPresenter.save(crop_bitmap);
        }
    }

    @Override
    public Bitmap getBitmap_ii(String path, String crop) {
        // Same lookup as getBitmap, but returns the bitmap to the caller, or null once the view
        // has been released.
        Bitmap crop_bitmap = null;
        if (editPicView != null) {
            String path_bitmap = editPicView.getStringPath(path, crop);
            crop_bitmap = editPicView.getBitmap(path_bitmap);
        }
        return crop_bitmap;
    }

    @Override
    public boolean getMirrorH() {
        // These state getters report false, or 0 for rotation, once the view is released, so the
        // presenter still gets a defined value.
        return editPicView != null && editPicView.isMirrorH();
    }

    @Override
    public boolean getMirrorV() {
        return editPicView != null && editPicView.isMirrorV();
    }

    @Override
    public int getRotate() {
        return editPicView != null ? editPicView.getRotateCount() : 0;
    }

    @Override
    public boolean isOriginal() {
        return editPicView.isOriginal();
    }

    @Override
    public void setPathResult(String path, String crop_bitmap) {
        Intent intent = new Intent();
        // The position is always returned. EXTRA_RESULT_C_OR_S is true when EXTRA_RESULT holds the
        // source path and false when it holds crop_bitmap, chosen by the view's current mode.
        intent.putExtra(EXTRA_RESULT_POS, pos);
        if (isOriginal()) {
            intent.putExtra(EXTRA_RESULT_C_OR_S, true);
            intent.putExtra(EXTRA_RESULT, path);
        } else {
            intent.putExtra(EXTRA_RESULT_C_OR_S, false);
            intent.putExtra(EXTRA_RESULT, crop_bitmap);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Bitmap getScaledCropBitmap() {
        return editPicView.getScaledCropBitmap();
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and then reused. It is configured and shown only when it is
        // not already showing, so repeated calls never stack dialogs, and a touch outside it does
        // not dismiss it.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.setMessage(getString(R.string.process_img));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showToast() {
        Toast.makeText(this, R.string.imag_save_faile, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return this;
    }
}
