package com.talrarex.adver.presentation.view.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.talrarex.adver.presentation.util.TextUtils;
import com.talrarex.showmaker.R;

/**
 * On pull or reset, the label shows the time since lastRefreshTime. The time is restamped when
 * refreshing starts, the same as the listener set in clearPrograms.
 */
class ProgramItemFragment$1 implements PullToRefreshBase.OnPullEventListener<ListView> {
    final ProgramItemFragment fragment;

    ProgramItemFragment$1(ProgramItemFragment programItemFragment) {
        this.fragment = programItemFragment;
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
        if (state == PullToRefreshBase.State.PULL_TO_REFRESH || state == PullToRefreshBase.State.RESET) {
            this.fragment.pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(this.fragment.getString(R.string.last_refresh_time_text) + TextUtils.getTimeAgo(this.fragment.getContext(), this.fragment.lastRefreshTime));
        } else if (state == PullToRefreshBase.State.REFRESHING) {
            this.fragment.lastRefreshTime = System.currentTimeMillis();
        }
    }
}
