package com.talrarex.adver.presentation.view.component.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Shows a picture for cropping. A frame with the aspect ratio mRatio is centred in the area set
 * by setPosition/setMaxSize. In crop mode the picture always covers the frame and can be dragged
 * and pinch-zoomed under it, the outside is shaded, and getCropRect gives the framed part as
 * fractions (0..1) of the picture. In original mode the whole picture fits in the frame area,
 * does not move, and getCropRect is the whole picture.
 */
public class CropImageView extends ImageViewTouchBase {

    private static final float MAX_ZOOM = 4f;

    public Context context;
    private boolean original;
    private float mRatio = 1;
    private int maxWidth;
    private int maxHeight;
    private float positionX;
    private float positionY;
    private final RectF frame = new RectF();
    private final RectF imageRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = currentZoom();
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                suppMatrix.postTranslate(-distanceX, -distanceY);
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setmRatio(float ratio) {
        if (ratio > 0) {
            mRatio = ratio;
        }
    }

    public void setMaxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
    }

    public void setPosition(float x, float y) {
        positionX = x;
        positionY = y;
        reFreshImageRect();
    }

    public boolean isOriginal() {
        return original;
    }

    /** Switches to original mode: the whole picture, unmoved. */
    public void setOriginalImage() {
        original = true;
        adjust();
    }

    /** Switches to crop mode and shows the bitmap. */
    public void setCropImage(RotateBitmap rotateBitmap) {
        original = false;
        if (rotateBitmap != null && rotateBitmap.getBitmap() != null && !rotateBitmap.getBitmap().isRecycled()) {
            setImageRotateBitmapResetBase(rotateBitmap, true);
        }
        adjust();
    }

    /** Places the picture afresh: user zoom and pan are dropped. */
    public void adjust() {
        suppMatrix.reset();
        updateBaseMatrix();
        applyMatrix();
    }

    /** Recomputes frame and placement for the current size, keeping zoom and pan where possible. */
    public void reFreshImageRect() {
        updateBaseMatrix();
        keepFrameCovered();
    }

    /** The framed part as fractions of the picture; the whole picture in original mode. */
    public RectF getCropRect() {
        RectF crop = new RectF(0, 0, 1, 1);
        int w = bitmapDisplayed.getWidth();
        int h = bitmapDisplayed.getHeight();
        Matrix inverse = new Matrix();
        if (original || w == 0 || h == 0 || !getImageViewMatrix().invert(inverse)) {
            return crop;
        }
        RectF r = new RectF(frame);
        inverse.mapRect(r);
        crop.set(clamp(r.left / w), clamp(r.top / h), clamp(r.right / w), clamp(r.bottom / h));
        return crop;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    /** The frame: the largest rect of ratio mRatio centred in the area (the whole view if unset). */
    private void computeFrame() {
        float areaW = maxWidth > 0 ? maxWidth : getWidth();
        float areaH = maxHeight > 0 ? maxHeight : getHeight();
        float left = maxWidth > 0 ? positionX : 0;
        float top = maxHeight > 0 ? positionY : 0;
        float w = areaW;
        float h = w / mRatio;
        if (h > areaH) {
            h = areaH;
            w = h * mRatio;
        }
        frame.set(left + (areaW - w) / 2, top + (areaH - h) / 2, left + (areaW + w) / 2, top + (areaH + h) / 2);
    }

    @Override
    protected void updateBaseMatrix() {
        computeFrame();
        baseMatrix.reset();
        int w = bitmapDisplayed.getWidth();
        int h = bitmapDisplayed.getHeight();
        if (w == 0 || h == 0 || frame.isEmpty()) {
            return;
        }
        // Crop mode covers the frame; original mode fits inside it.
        float scale = original ? Math.min(frame.width() / w, frame.height() / h)
                : Math.max(frame.width() / w, frame.height() / h);
        baseMatrix.set(bitmapDisplayed.getRotateMatrix());
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate(frame.centerX() - w * scale / 2, frame.centerY() - h * scale / 2);
    }

    private float currentZoom() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the picture back so that it covers the frame again, and shows it. */
    private void keepFrameCovered() {
        if (!original && bitmapDisplayed.getBitmap() != null) {
            imageRect.set(0, 0, bitmapDisplayed.getWidth(), bitmapDisplayed.getHeight());
            getImageViewMatrix().mapRect(imageRect);
            float dx = imageRect.left > frame.left ? frame.left - imageRect.left
                    : imageRect.right < frame.right ? frame.right - imageRect.right : 0;
            float dy = imageRect.top > frame.top ? frame.top - imageRect.top
                    : imageRect.bottom < frame.bottom ? frame.bottom - imageRect.bottom : 0;
            suppMatrix.postTranslate(dx, dy);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (original || bitmapDisplayed.getBitmap() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (original || bitmapDisplayed.getBitmap() == null || frame.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(136, 0, 0, 0));
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
    }
}
