package com.talrarex.adver.presentation.view.adapter;

import android.view.View;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;

/** Interface for receiving click events from cells. */
public interface StarredTemplateListAdapter$OnTemplateItemClickListener {
    /**
     * unmark is the item's mark state before the click, so true means the click asks to unmark it.
     */
    void onTemplateStarClicked(int index, String templateId, boolean unmark);
    /**
     * Called when the user clicks on a template.
     */
    void onTemplateItemClicked(View itemSharedView, View previewSharedView, View shadowSharedView, StoreTemplateModel model);
}
