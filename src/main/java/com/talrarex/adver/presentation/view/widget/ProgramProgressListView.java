package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView inside a list row: it does not scroll but is as tall as all its rows.
 */
public class ProgramProgressListView extends ListView {

    public ProgramProgressListView(Context context) {
        super(context);
    }

    public ProgramProgressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
