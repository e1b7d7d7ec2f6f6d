/*
 * Store template list on LoadDataView. It renders, appends or adds StoreTemplateModel items, and
 * shows or hides the empty-state view and the filter. It ends refreshing or loads more.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;

import java.util.Collection;

public interface StoreTemplateListView extends LoadDataView {
    void renderStoreTemplates(Collection<StoreTemplateModel> templateModelCollection);

    void addStoreTemplate(StoreTemplateModel data);

    void appendStoreTemplates(Collection<StoreTemplateModel> templateModelCollection);

    void showStoreError(String errorStr);

    void showStoreEmpty();

    void hideStoreEmpty();

    void clearStoreTemplates();

    /**
     * Takes the model and a list position together with the starred flag, while setTemplateChecked
     * below finds its template by id.
     */
    void updateStoreTemplate(StoreTemplateModel model,int pos,boolean isStarred);

    /** Draws the star of the template with this id as given, without telling the other lists. */
    void setTemplateChecked(String modelID, boolean checked);

    void finishStoreRefresh();

    void loadMoreStore();

    void showStoreFilter();

    void hideStoreFilter();
}
