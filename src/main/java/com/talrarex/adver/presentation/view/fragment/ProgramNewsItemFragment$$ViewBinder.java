/*
 * Connects the fragment's five layout fields to views in an inflated layout and later releases
 * them. bind looks up each view by id through the finder, casts it to the field's type and stores
 * it on the target. The retry layout also gets a click listener that calls the fragment's retry.
 * unbind nulls the same five fields, so it belongs after bind, once the fragment's view is torn
 * down.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrarex.showmaker.R;

public class ProgramNewsItemFragment$$ViewBinder<T extends ProgramNewsItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder uses to name the field when the id is not found,
    // so every id here must exist in the source layout.
    view = (View) finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
    target.progressLayout = (RelativeLayout) finder.castView(view, R.id.rl_progress, "field 'rl_progress'");
    view = (View) finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retry'");
    target.retryLayout = (RelativeLayout) finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a quick
    // double tap triggers retry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefreshListView'");
    target.pullToRefresh = (PullToRefreshListView) finder.castView(view, R.id.pullToRefresh, "field 'pullToRefreshListView'");
    view = (View) finder.findRequiredView(source, R.id.news_list_empty, "field 'news_list_empty'");
    target.emptyLayout = (RelativeLayout) finder.castView(view, R.id.news_list_empty, "field 'news_list_empty'");
    view = (View) finder.findRequiredView(source, R.id.screen_state_layout, "field 'screen_state_layout'");
    target.screenStateLayout = (RelativeLayout) finder.castView(view, R.id.screen_state_layout, "field 'screen_state_layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance itself stays alive.
    target.progressLayout = null;
    target.retryLayout = null;
    target.pullToRefresh = null;
    target.emptyLayout = null;
    target.screenStateLayout = null;
  }
}
