/*
 * Draws one cell of the picture list, inset by a 4dp padding on every side. onDraw picks the add
 * cell or the picture cell by itemType. setItemType and setSrcBitmap both invalidate, so a change
 * shows at the next draw. onTouchEvent only records where a press began and leaves click handling
 * to View, so a click listener can ask isDeleteIng.
 */
package com.talrarex.adver.presentation.view.component.picturesview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A square cell of the picture list. Type 1 draws its picture (center-cropped) with a round
 * delete badge in the top right corner; type 0 draws the dashed "+" of the add cell.
 * isDeleteIng tells whether the last touch went down on the badge, so a click there deletes.
 */
public class CView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect src = new Rect();
    private final RectF dst = new RectF();
    private final float density;
    private int itemType;
    private Bitmap srcBitmap;
    /**
     * Set on each ACTION_DOWN and kept until the next one.
     */
    private boolean deleteIng;

    public CView(Context context) {
        this(context, null);
    }

    public CView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
        invalidate();
    }

    public int getItemType() {
        return itemType;
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
        invalidate();
    }

    public boolean isDeleteIng() {
        return deleteIng;
    }

    private float badgeRadius() {
        return 10 * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float r = badgeRadius();
            // The hit area is a 3r square in the top right corner, larger than the badge. With
            // density 2, r is 20px, so on a 160px cell a press at x>=100 and y<=60 counts. Add
            // cells (type 0) never count.
            deleteIng = itemType == 1 && event.getX() >= getWidth() - 3 * r && event.getY() <= 3 * r;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width asks for 80dp, and height is then resolved against that width, so the cell stays
        // square unless the parent forces another height.
        int size = resolveSize((int) (80 * density), widthMeasureSpec);
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float pad = 4 * density;
        dst.set(pad, pad, w - pad, h - pad);
        paint.setPathEffect(null);
        if (itemType == 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(Color.LTGRAY);
            // Dashes are 6dp with 4dp gaps. The effect is cleared again before the plus sign so
            // its arms are solid.
            paint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
            canvas.drawRect(dst, paint);
            paint.setPathEffect(null);
            float arm = Math.min(w, h) / 6;
            canvas.drawLine(w / 2 - arm, h / 2, w / 2 + arm, h / 2, paint);
            canvas.drawLine(w / 2, h / 2 - arm, w / 2, h / 2 + arm, paint);
            return;
        }
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            // Center crop: the largest part of the bitmap with the cell's aspect ratio.
            int bw = srcBitmap.getWidth();
            int bh = srcBitmap.getHeight();
            // Max picks the larger scale, so the bitmap covers dst and the excess is cut evenly. A
            // 400x200 bitmap in a 150x150 dst gives scale 0.75, and a 200x200 source from x 100 to
            // 300.
            float scale = Math.max(dst.width() / bw, dst.height() / bh);
            int cw = (int) (dst.width() / scale);
            int ch = (int) (dst.height() / scale);
            src.set((bw - cw) / 2, (bh - ch) / 2, (bw + cw) / 2, (bh + ch) / 2);
            canvas.drawBitmap(srcBitmap, src, dst, null);
        }
        float r = badgeRadius();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(160, 0, 0, 0));
        // The badge centre sits r+pad in from the top and right edges, and the cross arms reach
        // r/2.5 from it on each axis.
        canvas.drawCircle(w - r - pad, r + pad, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        float x = r / 2.5f;
        canvas.drawLine(w - r - pad - x, r + pad - x, w - r - pad + x, r + pad + x, paint);
        canvas.drawLine(w - r - pad + x, r + pad - x, w - r - pad - x, r + pad + x, paint);
    }
}
