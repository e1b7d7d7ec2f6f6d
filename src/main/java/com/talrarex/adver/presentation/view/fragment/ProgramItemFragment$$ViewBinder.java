/*
 * Puts the fragment's layout views into its fields with ButterKnife and later clears them. bind
 * looks up each required id in the given source and casts the view to the field's type. It also
 * attaches the retry click listener. unbind nulls the same five fields, so the fragment does not
 * keep views after its view is gone.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrarex.showmaker.R;

public class ProgramItemFragment$$ViewBinder<T extends ProgramItemFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object obj) {
        target.progressLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.rl_progress, "field 'rl_progress'"), R.id.rl_progress, "field 'rl_progress'");
        // The retry view is kept in a local because it is stored in retryLayout and also gets the
        // listener that calls onRetryClick. If the view is missing, findRequiredView throws with
        // this description, which names both uses.
        View view = (View) finder.findRequiredView(obj, R.id.rl_retry, "field 'rl_retry' and method 'retry'");
        target.retryLayout = (RelativeLayout) finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
        view.setOnClickListener(new ProgramItemFragment$$ViewBinder$1(this, target));
        target.pullToRefresh = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(obj, R.id.pullToRefresh, "field 'pullToRefreshListView'"), R.id.pullToRefresh, "field 'pullToRefreshListView'");
        target.emptyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.program_list_empty, "field 'program_list_empty'"), R.id.program_list_empty, "field 'program_list_empty'");
        target.screenStateLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.screen_state_layout, "field 'screen_state_layout'"), R.id.screen_state_layout, "field 'screen_state_layout'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared, so the retry view keeps its click listener.
        target.progressLayout = null;
        target.retryLayout = null;
        target.pullToRefresh = null;
        target.emptyLayout = null;
        target.screenStateLayout = null;
    }
}
