/*
 * Starred-template list on LoadDataView. It renders or appends StoreTemplateModel collections and
 * adds single templates. It updates a starred entry by id with a number and a starred flag, and
 * handles the empty, refresh and load-more states. getStarredCount returns how many starred
 * templates the view holds.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;

import java.util.Collection;

public interface StarredTemplateListView extends LoadDataView {
    void renderStarredTemplates(Collection<StoreTemplateModel> templateModelCollection);

    void appendStarredTemplates(Collection<StoreTemplateModel> templateModelCollection);

    void showStarredError(String errorStr);

    void updateStarredTemplate(String starredId, int num, boolean isStarred);

    void showStarredEmpty();

    void hideStarredEmpty();

    void clearStarredTemplates();

    void addStarredTemplate(StoreTemplateModel data);

    void finishStarredRefresh();

    void loadMoreStarred();

    int getStarredCount();
}
