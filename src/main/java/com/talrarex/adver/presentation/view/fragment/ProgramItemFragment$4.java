package com.talrarex.adver.presentation.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Always consumes the long press. Select mode starts through the host with the pressed row's list
 * index, only when not already selecting and not refreshing, and pulling is disabled.
 */
class ProgramItemFragment$4 implements AdapterView.OnItemLongClickListener {
    final ProgramItemFragment fragment;

    ProgramItemFragment$4(ProgramItemFragment programItemFragment) {
        this.fragment = programItemFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (ProgramItemFragment.helper != null && !this.fragment.inSelectMode && !this.fragment.pullToRefresh.isRefreshing()) {
            ProgramItemFragment.helper.setHelpVisible(true);
            this.fragment.pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
            ProgramItemFragment.helper.setHelpSize(i - 2);
            ProgramItemFragment.helper.hideHelp();
        }
        return true;
    }
}
