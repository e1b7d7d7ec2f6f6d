package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds the editor's WebView. In preview mode it takes all touches itself, so the page cannot
 * be edited and a tap is this layout's click; otherwise touches reach the page.
 */
public class WebFrameLayout extends FrameLayout {

    private boolean preview;

    public WebFrameLayout(Context context) {
        super(context);
    }

    public WebFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return preview || super.onInterceptTouchEvent(ev);
    }
}
