package com.talrarex.adver.presentation.view.component.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows a RotateBitmap through two matrices: the base matrix places the
 * picture (subclasses decide how, in updateBaseMatrix) and the supplementary matrix holds the
 * user's zoom and pan. A bitmap that is replaced is handed to the Recycler.
 */
public abstract class ImageViewTouchBase extends ImageView {

    /** Receives each bitmap the view stops showing. */
    public interface Recycler {
        void recycle(Bitmap b);
    }

    protected final Matrix baseMatrix = new Matrix();
    protected final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    protected final RotateBitmap bitmapDisplayed = new RotateBitmap(null, 0);
    private Recycler recycler;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setRecycler(Recycler recycler) {
        this.recycler = recycler;
    }

    /** Shows the bitmap; resetSupp drops the user's zoom and pan. */
    public void setImageRotateBitmapResetBase(RotateBitmap bitmap, boolean resetSupp) {
        Bitmap old = bitmapDisplayed.getBitmap();
        Bitmap b = bitmap == null ? null : bitmap.getBitmap();
        super.setImageBitmap(b);
        bitmapDisplayed.setBitmap(b);
        bitmapDisplayed.setRotation(bitmap == null ? 0 : bitmap.getRotation());
        if (old != null && old != b && recycler != null) {
            recycler.recycle(old);
        }
        if (resetSupp) {
            suppMatrix.reset();
        }
        updateBaseMatrix();
        applyMatrix();
    }

    /** Stops showing any bitmap. */
    public void clear() {
        setImageRotateBitmapResetBase(null, true);
    }

    /** Sets baseMatrix for bitmapDisplayed and the current view size. */
    protected abstract void updateBaseMatrix();

    /** The matrix from bitmap to view: base, then supplementary. */
    protected Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    protected void applyMatrix() {
        setImageMatrix(getImageViewMatrix());
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && bitmapDisplayed.getBitmap() != null) {
            updateBaseMatrix();
            applyMatrix();
        }
    }
}
