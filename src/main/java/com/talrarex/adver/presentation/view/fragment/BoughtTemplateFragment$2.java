package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.view.adapter.BoughtTemplateListAdapter;

/**
 * Forwards adapter clicks to the presenter. Clicks are ignored until injection has set the
 * presenter.
 */
class BoughtTemplateFragment$2 implements BoughtTemplateListAdapter.OnTemplateItemClickListener {
    final BoughtTemplateFragment fragment;

    BoughtTemplateFragment$2(BoughtTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTemplateClick(int position, StoreTemplateModel ctx) {
        if (this.fragment.presenter != null) {
            this.fragment.presenter.toggleStar(position, ctx);
        }
    }

    @Override
    public void onTemplateChildClick(View starImage, View buyTv, View downloadTv, StoreTemplateModel ctx) {
        // Child clicks that carry no model are dropped.
        if (this.fragment.presenter != null && ctx != null) {
            this.fragment.presenter.onModelClick(starImage, buyTv, downloadTv, ctx);
        }
    }
}
