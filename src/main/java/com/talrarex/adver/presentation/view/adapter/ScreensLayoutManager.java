/*
 * A LinearLayoutManager built from a context only, adding no behavior of its own.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class ScreensLayoutManager extends LinearLayoutManager {
    public ScreensLayoutManager(Context context) {
        super(context);
    }
}
