package com.talrarex.adver.presentation.view.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads only with a host that is not busy, outside select mode, and with a presenter.
 * pendingRefresh lets renderPrograms handle an empty reply. Pull-up does nothing.
 */
class ProgramItemFragment$2 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ProgramItemFragment fragment;

    ProgramItemFragment$2(ProgramItemFragment programItemFragment) {
        this.fragment = programItemFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        if (ProgramItemFragment.helper != null && !this.fragment.inSelectMode && !ProgramItemFragment.helper.isHelpShowing() && this.fragment.presenter != null) {
            this.fragment.pendingRefresh = true;
            this.fragment.presenter.loadProgramList(this.fragment.userId, this.fragment.argument);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
    }
}
