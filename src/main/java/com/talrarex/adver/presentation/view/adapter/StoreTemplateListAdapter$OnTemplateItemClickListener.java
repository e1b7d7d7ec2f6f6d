package com.talrarex.adver.presentation.view.adapter;

import android.view.View;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;

/** Interface for receiving click events from cells. */
public interface StoreTemplateListAdapter$OnTemplateItemClickListener {
    /**
     * Receives the bound model itself, so the listener reads its mark state as it was before the
     * toggle.
     */
    void onTemplateStarClicked(int index, StoreTemplateModel model);
    /**
     * Called when the user clicks on a template.
     */
    void onTemplateItemClicked(View itemSharedView, View previewSharedView, View shadowSharedView, StoreTemplateModel model);
}
