/*
 * Adds nothing to GridLayoutManager; the constructor passes the context and span count straight
 * through.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class TemplatesLayoutManager extends GridLayoutManager {
    public TemplatesLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
