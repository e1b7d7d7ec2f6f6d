package com.talrarex.adver.presentation.util.qclCopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Blurred copy of one screen shown behind the next one: execute() captures the current activity's
 * window at a reduced size (stretched back up it looks blurred), setBackground() puts it behind
 * another activity with the chosen alpha and tint, release() frees it.
 */
public class BlurBehind {

    /** The capture is this many times smaller than the screen. */
    private static final int SCALE = 8;

    private static BlurBehind instance;
    private static Bitmap blurred;

    private int alpha = 255;
    private Integer filterColor;

    public static BlurBehind getInstance() {
        if (instance == null) {
            instance = new BlurBehind();
        }
        return instance;
    }

    /**
     * Drops the captured screen (not recycled: a window may still draw it while it closes).
     */
    public static void release() {
        blurred = null;
    }

    /**
     * Drops an earlier capture and the alpha and tint set for it.
     */
    public BlurBehind prepare() {
        release();
        alpha = 255;
        filterColor = null;
        return this;
    }

    /**
     * Captures the activity's window, then calls the listener.
     */
    public void execute(Activity activity, OnBlurCompleteListener listener) {
        View decorView = activity.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        if (width > 0 && height > 0) {
            Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            decorView.draw(new Canvas(screen));
            blurred = Bitmap.createScaledBitmap(screen, Math.max(1, width / SCALE), Math.max(1, height / SCALE), true);
            screen.recycle();
        }
        listener.onBlurComplete();
    }

    public BlurBehind withAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public BlurBehind withFilterColor(int filterColor) {
        this.filterColor = filterColor;
        return this;
    }

    /**
     * Makes the capture the activity's window background; nothing happens if there is none.
     */
    public void setBackground(Activity activity) {
        if (blurred == null) {
            return;
        }
        BitmapDrawable background = new BitmapDrawable(activity.getResources(), blurred);
        background.setAlpha(alpha);
        if (filterColor != null) {
            background.setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
        }
        activity.getWindow().setBackgroundDrawable(background);
    }
}
