/*
 * Draws a plain rounded track and a white knob, without the library's shadow, outer stroke or
 * knob-stretch on press.
 */
package com.sevenheaven.iosswitch;

import com.nineoldandroids.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for ShSwitchView (com.sevenheaven.iosswitch): an iOS-style on/off switch. A tap
 * toggles it with the knob sliding over (knobMoveAnimator); setOn changes it at once. Either way
 * a change of state is reported to the listener.
 */
public class ShSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    /**
     * The on colour is fixed here, whereas the library takes it from its tintColor attribute. No
     * XML attributes are read.
     */
    private static final int ON_COLOR = Color.parseColor("#51D367");
    private static final int OFF_COLOR = Color.parseColor("#E3E3E3");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /** Animates knobProgress (0 = off, 1 = on). */
    private final ObjectAnimator knobMoveAnimator;
    private float knobProgress;
    private boolean on;
    private OnSwitchStateChangeListener listener;

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        knobMoveAnimator = ObjectAnimator.ofFloat(this, "knobProgress", 0f, 1f);
        knobMoveAnimator.setDuration(300);
        setClickable(true);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        setOn(on, false);
    }

    private void setOn(boolean on, boolean animated) {
        if (this.on == on) {
            return;
        }
        this.on = on;
        knobMoveAnimator.cancel();
        if (animated) {
            knobMoveAnimator.setFloatValues(knobProgress, on ? 1f : 0f);
            knobMoveAnimator.start();
        } else {
            setKnobProgress(on ? 1f : 0f);
        }
        if (listener != null) {
            listener.onSwitchStateChange(on);
        }
    }

    /** Used by knobMoveAnimator. */
    public void setKnobProgress(float progress) {
        knobProgress = progress;
        invalidate();
    }

    public float getKnobProgress() {
        return knobProgress;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        setOn(!on, true);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(w * 3 / 5, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float radius = h / 2;
        paint.setColor(blend(OFF_COLOR, ON_COLOR, knobProgress));
        paint.setAlpha(isEnabled() ? 255 : 128);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inset = h / 15;
        float cx = radius + (w - h) * knobProgress;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }

    private static int blend(int from, int to, float t) {
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}
