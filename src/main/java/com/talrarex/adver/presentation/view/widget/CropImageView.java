/*
 * An ImageView that scales its measured size to the drawable's aspect ratio so that it covers the
 * space offered, then scrolls to centre the image. onMeasure stores the offered size in width and
 * height, and onLayout compares that with the size actually laid out.
 */
package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    int width;
    int height;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: offered 400 × 300 and laid out 600 × 300 gives scrollTo(100, 0).
        scrollTo(width < (right - left) ? (right - left - width) / 2 : 0,
                (bottom - top) > height ? (bottom - top - height) / 2 : 0);
        invalidate();
    }

    /**
     * Example: 400 × 300 offered and a 200 × 100 image. The width-based height of 200 does not
     * exceed 300, so the height ratio of 3 applies and the view measures 600 × 300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);

        Drawable drawable = getDrawable();
        if (drawable != null) {
            int imageWidth = drawable.getIntrinsicWidth();
            int imageHeight = drawable.getIntrinsicHeight();
            float w_rate = (float) width / imageWidth;
            float h_rate = (float) height / imageHeight;
            if (imageHeight * w_rate > height) {
                setMeasuredDimension(width, (int) (imageHeight * w_rate));
            } else {
                setMeasuredDimension((int) (imageWidth * h_rate), height);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
