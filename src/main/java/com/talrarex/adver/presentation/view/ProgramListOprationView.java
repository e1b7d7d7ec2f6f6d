package com.talrarex.adver.presentation.view;

/**
 * 节目集详情
 *
 */
public interface ProgramListOprationView {
    /**
     * init refresh view
     */
    void initRefreshView();

    /**
     * init listener
     */
    void initListener();

    /**
     * init data
     */
    void initData();
}
