/*
 * Paged news list on LoadDataView. It renders NewsModel items per page index, clears them, toggles
 * the empty state and ends refreshing. It reports overall results, and per-page results with
 * failure text and a code.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.NewsModel;

import java.util.Collection;

public interface NewsItemView extends LoadDataView {
    void renderNews(int pageIndex,Collection<NewsModel> newsModels);
    void loadMoreNews();
    void finishNewsRefresh();
    void showNewsError(String message);
    void showNewsEmpty();
    void hideNewsEmpty();
    void clearNews();
    void onNewsResult(boolean success, int code);
    void onNewsPageResult(boolean success, String failedResult, int failedCode, int pageIndex);
}
