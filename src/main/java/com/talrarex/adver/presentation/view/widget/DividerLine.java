/*
 * getItemOffsets reserves size pixels under each item, and onDraw paints a rectangle of that
 * height into the gap, spanning the parent's width inside its horizontal padding.
 */
package com.talrarex.adver.presentation.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of the given size (px) and colour below every item of a vertical RecyclerView.
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * One value sets both the reserved gap and the drawn height, so the line always fills the gap.
     */
    private int size = 1;

    public DividerLine() {
        paint.setColor(0xFFDDDDDD);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding the bottom margin puts the line just under the margin, inside the offset
            // reserved for that item; the cast assumes RecyclerView layout params.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + size, paint);
        }
    }
}
