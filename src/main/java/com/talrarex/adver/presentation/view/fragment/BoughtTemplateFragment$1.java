package com.talrarex.adver.presentation.view.fragment;

import android.util.Log;
import android.view.View;

import com.talrarex.adver.presentation.view.component.recyclerviewadapter.EndlessRecyclerOnScrollListener;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.LoadingFooter;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.RecyclerViewStateUtils;

class BoughtTemplateFragment$1 extends EndlessRecyclerOnScrollListener {
    final BoughtTemplateFragment fragment;

    BoughtTemplateFragment$1(BoughtTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        // This is skipped while a page is already loading, so repeated scroll callbacks near the
        // end do not request the same page twice.
        if (RecyclerViewStateUtils.getFooterViewState(this.fragment.templateRecyclerView) != LoadingFooter.State.Loading) {
            Log.e("devuser", "onLoadNextPage");
            // The inner adapter's count is passed, and it excludes the wrapper's header and footer
            // rows.
            this.fragment.presenter.loadMore(this.fragment.adapter.getItemCount());
        }
    }
}
