/*
 * onSizeChanged rebuilds the star path whenever the size changes. onDraw paints that path filled
 * or outlined depending on favorite. Without size constraints the view is 24 dp square.
 */
package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The star of a template: filled when the template is starred, an outline otherwise.
 * animateButtonBefore shows the new state at once with a little bounce, before the change is
 * confirmed; setFavorite just shows a state.
 */
public class StarButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private boolean favorite;

    public StarButton(Context context) {
        this(context, null);
    }

    public StarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 2 dp stroke width is also subtracted from the outer radius in onSizeChanged.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        invalidate();
    }

    public void animateButtonBefore(boolean favorite) {
        setFavorite(favorite);
        // Cancelling first makes a repeated tap restart the bounce from 0.6 instead of running two
        // animations at once.
        animate().cancel();
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).setDuration(250).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // resolveSize keeps 24 dp unless the parent gives an exact size or a smaller limit.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A five-pointed star in the middle of the view, point up.
        star.reset();
        float cx = w / 2f;
        float cy = h / 2f;
        // At density 3, a 72 px view has a 6 px stroke, so outer is 30 and inner is 12.
        float outer = Math.min(w, h) / 2f - paint.getStrokeWidth();
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees (straight up); even indexes
            // are the outer points and odd ones the inner corners.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // FILL_AND_STROKE keeps the filled star as large as the stroked outline.
        paint.setStyle(favorite ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        paint.setColor(favorite ? Color.parseColor("#FFC107") : Color.parseColor("#9E9E9E"));
        canvas.drawPath(star, paint);
    }
}
