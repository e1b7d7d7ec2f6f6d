package com.talrarex.adver.presentation.view.widget.recyclview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView whose flings are slowed down (half speed, at most 8000 px/s), so that a fling
 * of the card gallery moves about one card.
 */
public class SpeedRecyclerView extends RecyclerView {

    private static final float FLING_SCALE_DOWN_FACTOR = 0.5f;
    private static final int FLING_MAX_VELOCITY = 8000;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(limit(velocityX), limit(velocityY));
    }

    private static int limit(int velocity) {
        int v = (int) (velocity * FLING_SCALE_DOWN_FACTOR);
        return Math.max(-FLING_MAX_VELOCITY, Math.min(FLING_MAX_VELOCITY, v));
    }
}
