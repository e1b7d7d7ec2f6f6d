package com.talrarex.adver.presentation.view.component.recyclerviewadapter;

import android.support.v7.widget.GridLayoutManager;

/**
 * Lets the footers of a HeaderAndFooterRecyclerViewAdapter span the whole row of a grid.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final HeaderAndFooterRecyclerViewAdapter adapter;
    private final int spanSize;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isFooter(position) ? spanSize : 1;
    }
}
