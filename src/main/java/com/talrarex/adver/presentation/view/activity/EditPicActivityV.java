/*
 * Screen that lets the user crop, rotate or mirror a picture, or keep the original, and then
 * returns the chosen file path to the caller. The caller builds the launch Intent with getCalling.
 * onCreate reads those extras, binds the views, configures an EditPicPresenter and draws the image
 * in EditPicView. Crop, original and OK clicks go to the presenter, while rotate and mirror clicks
 * change the view directly. The activity registers itself as the presenter's EditPicView1, whose
 * callbacks toggle buttons, show progress, supply bitmaps and finish with a result.
 */
package com.talrarex.adver.presentation.view.activity;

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

public class EditPicActivityV extends AppCompatActivity implements EditPicView1 {

    /**
     * Only onCreate reads the private keys. The public EXTRA_RESULT keys are for callers reading
     * the result Intent.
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
    public static final String EXTRA_RESULT = "extra_result";
    public static final String EXTRA_RESULT_C_OR_S = "extra_result_c_or_s";
    public static final String EXTRA_RESULT_POS = "extra_result_pos";
    private static final String TAG = "EditPicActivityV";

    /**
     * ButterKnife.bind fills these in onCreate and unbind nulls them in onDestroy. That is why
     * several callbacks null-check editPicView.
     */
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
    ImageView rotation_iv;
    @Bind(R.id.mirror_iv)
    ImageView mirror_iv;


    /**
     * source and crop come from the launch Intent, and the rotate and mirror clicks redraw from
     * them. pos is returned unchanged in the result.
     */
    private String source;
    private String crop;
    private int pos;
    private EditPicPresenter editPicPresenter;
    private ProgressDialog dialog;

    /**
     * width and heigth travel as strings and are parsed as floats in onCreate, so "120.5" becomes
     * 120, and null or empty gives 0.
     */
    public static Intent getCalling(Context context, String pathS, String pathC, float ratio,
                                    int orientation, int pos, String id, boolean isMask, String width, String heigth) {
        Intent intent = new Intent(context, EditPicActivityV.class);
        intent.putExtra(EXTRA_SOURCE, pathS);
        intent.putExtra(EXTRA_CROP, pathC);
        intent.putExtra(EXTRA_RATIO, ratio);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        intent.putExtra(EXTRA_POS, pos);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_MASK, isMask);
        intent.putExtra(EXTRA_WIDTH, width);
        intent.putExtra(EXTRA_HEIGTH, heigth);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sizes stay 0 when the width or height extra is absent or empty.
        int imageWidth = 0, imageHeight = 0;
        Intent intent = getIntent();
        source = intent.getStringExtra(EXTRA_SOURCE);
        crop = intent.getStringExtra(EXTRA_CROP);
        // Defaults apply when an extra is absent: ratio 1, position 0 and mask false.
        float ratio = intent.getFloatExtra(EXTRA_RATIO, 1);
        intent.getIntExtra(EXTRA_ORIENTATION, 1);
        pos = intent.getIntExtra(EXTRA_POS, 0);
        String id = intent.getStringExtra(EXTRA_ID);
        boolean isMask = intent.getBooleanExtra(EXTRA_MASK, false);
        String heigth = intent.getStringExtra(EXTRA_HEIGTH);
        String width = intent.getStringExtra(EXTRA_WIDTH);
        // Parsing then truncating turns "300.9" into 300. A non-numeric string throws
        // NumberFormatException and onCreate fails.
        if (heigth != null && !heigth.isEmpty()) {
            imageHeight = (int) Float.parseFloat(heigth);

        }
        if (width != null && !width.isEmpty()) {
            imageWidth = (int) Float.parseFloat(width);

        }
        // The layout must be set before ButterKnife.bind, or the required view lookups throw.
        setContentView(R.layout.activity_edit_pic);
        ButterKnife.bind(this);
        editPicPresenter = new EditPicPresenter();
        editPicPresenter.setView(this);
        editPicPresenter.setup(source, crop, id, pos, isMask);
        editPicPresenter.setTargetSize(imageWidth, imageHeight);
        editPicView.setRatio(ratio);
        editPicView.setImageWithAndHeigth(imageWidth, imageHeight);
        editPicView.setCropPicture(source, crop);
    }

    /**
     * Window focus arrives after the first layout pass, so the view's size is known when the image
     * rect is refreshed.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (editPicView != null) {
                editPicView.reFreshImageRect();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is released before unbind nulls the field. In the reverse order the null check
        // would skip this call.
        if (editPicView != null) {
            editPicView.onDestroy();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public Bitmap getScaledCropBitmap() {
        return editPicView.getScaledCropBitmap();
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Disables Crop and enables Original, so only the other mode can be picked next. The image is
     * redrawn only if the crop file exists. When it is missing, the buttons still switch but the
     * picture stays as it was.
     */
    @Override
    public void setCrop(String pathS, String pathC) {
        setCropEnabled(false);
        setOriginalEnabled(true);
        File file = new File(pathC);
        if (file.exists()) {
            editPicView.checkCropImage();
            editPicView.setCropPicture(pathS, pathC);
        }
    }

    /**
     * Mirrors setCrop: Crop is enabled and Original is disabled, and the redraw happens only if
     * the source file exists.
     */
    @Override
    public void setOriginal(String pathS, String pathC) {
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

    /**
     * Echoes the launch position so the caller can tell which item was edited. For example, if
     * isOriginal is true, the flag is true and EXTRA_RESULT holds pathS. Otherwise the flag is
     * false and it holds pathC.
     */
    @Override
    public void setPathResult(String pathS, String pathC) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_POS,pos);
        if (isOriginal()) {
            // original image: flag true and the source path
            intent.putExtra(EXTRA_RESULT_C_OR_S, true);
            intent.putExtra(EXTRA_RESULT, pathS);
        } else {
            intent.putExtra(EXTRA_RESULT_C_OR_S, false);
            intent.putExtra(EXTRA_RESULT, pathC);
        }
        // The result is set before finish so it is delivered to the caller.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void cancel() {
        // Cancelling sends RESULT_CANCELED with no data Intent.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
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
        // One dialog is created lazily and then reused. The isShowing check keeps repeated calls
        // from showing it twice. Touches outside the dialog do not dismiss it while the image is
        // being processed.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.setMessage(getString(R.string.process_img));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @OnClick(R.id.ll_type_crop)
    void selectCropType() {
        editPicPresenter.applyCrop();
    }

    /**
     * The container and its label are toggled together so they always share the same enabled
     * state.
     */
    private void setCropEnabled(boolean enabled) {
        llTypeCrop.setEnabled(enabled);
        tvTypeCrop.setEnabled(enabled);
    }

    @OnClick(R.id.ll_type_original)
    void selectOriginalType() {
        editPicPresenter.applyOriginal();
    }

    private void setOriginalEnabled(boolean enabled) {
        llTypeOriginal.setEnabled(enabled);
        tvTypeOriginal.setEnabled(enabled);
    }

    @OnClick(R.id.tv_ok)
    void okClick() {
        // OK only asks the presenter for the bitmap. This activity closes with a result only in
        // setPathResult.
        editPicPresenter.requestBitmap();
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        cancel();
    }

    @OnClick(R.id.rotation_iv)
    void rotateImage() {
        // Rotation state changes in the view, and the picture is redrawn from the launch paths
        // rather than from the paths last passed to setCrop or setOriginal.
        editPicView.sumRotate();
        editPicView.setCropPicture(source, crop);
    }

    @OnClick(R.id.mirror_iv)
    void mirrorImage(){
        editPicView.sumMirror();
        editPicView.setCropPicture(source, crop);
    }

    /**
     * This overload, called with paths, redraws with exactly the given paths. The no-argument
     * rotateImage is the click handler.
     */
    @Override
    public void rotateImage(String pathS, String pathC) {
        editPicView.setCropPicture(pathS, pathC);
    }

    @Override
    public void doImageOk() {
    }

    @Override
    public void setPath(String path) {
        if (editPicView != null) {
            editPicView.setPath(path);
        }
    }

    @Override
    public int getRotate() {
        // When the view is unbound, the fallback is 0 rotations.
        if (editPicView != null) {
            return editPicView.getRotateCount();
        }
        return 0;
    }

    @Override
    public boolean getMirrorH() {
        // Both mirror getters report false when the view is unbound.
        if (editPicView != null) {
            return editPicView.isMirrorH();
        } else {
            return false;
        }
    }

    @Override
    public boolean getMirrorV() {
        if (editPicView != null) {
            return editPicView.isMirrorV();
        }
        return false;
    }

    @Override
    public void getBitmap(String pathSource, String pathCrop) {
        Bitmap bitmap;
        // Resolves which path to load, builds the bitmap and hands it to presenter.save. When the
        // view is unbound, nothing is saved.
        if (editPicView != null) {
            String result = editPicView.getStringPath(pathSource, pathCrop);
            bitmap = editPicView.getBitmap(result);
            editPicPresenter.save(bitmap);
        }
    }

    @Override
    public Bitmap getBitmap_ii(String pathSource, String pathCrop) {
        // Same lookup as getBitmap, but the bitmap is returned instead of saved. It is null when
        // the view is unbound.
        Bitmap bitmap = null;
        if (editPicView != null) {
            String result = editPicView.getStringPath(pathSource, pathCrop);
            bitmap = editPicView.getBitmap(result);
        }
        return bitmap;
    }
}
