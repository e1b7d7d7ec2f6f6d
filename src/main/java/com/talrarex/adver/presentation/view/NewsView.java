/*
 * Reports a screen-list count for a page and size, and loading state.
 */
package com.talrarex.adver.presentation.view;

public interface NewsView {
    void resultLoadScreenListCount(int page, int size);
    void showLoading();
    void hideLoading();
    void showTastText();
}
