/*
 * Adds no behaviour to WebView; its three constructors delegate directly, so it can be built in
 * code or inflated from XML, with or without a default style.
 */
package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The template editor's WebView.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
