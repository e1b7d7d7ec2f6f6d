/*
 * Wires the activity's views and click handlers. bind looks up each required view by id inside
 * source, casts it and stores it in the matching field of target. It also sets click listeners on
 * the retry layout and the done button that call back into the activity. unbind clears those
 * fields again. bind must run after the layout has been set, because every lookup here is
 * required.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

/**
 * Activity注解绑定类。
 */
public class SendNewsScreenSelectedActivity$$ViewBinder<T extends SendNewsScreenSelectedActivity> implements ViewBinder<T>{

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Each lookup passes a description that is used in the failure message when the id is
        // missing from source, so a layout lacking any of these ids fails at bind time.
        target.progressLayout = finder.castView(finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'"), R.id.rl_progress, "field 'rl_progress'");
        View view = finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retry'");
        target.retryLayout = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
        // The debouncing listener lets one tap through and drops repeats that arrive before it is
        // handled, so a quick double tap on retry calls onRetryClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRetryClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_done, "field 'toolbar_done' and method 'done'");
        target.doneButton = finder.castView(view, R.id.toolbar_done, "field 'toolbar_done'");
        // Done taps are debounced the same way before reaching onDoneClick, which may finish the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDoneClick(clicked);
            }
        });
        target.titleView = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.activity_screen_selected_recycler_view, "field 'mRecyclerView'"), R.id.activity_screen_selected_recycler_view, "field 'mRecyclerView'");
        target.isLineText = finder.castView(finder.findRequiredView(source, R.id.screen_isline, "field 'screen_isline'"), R.id.screen_isline, "field 'screen_isline'");
        target.noLineLayout = finder.castView(finder.findRequiredView(source, R.id.no_line_screen_layout, "field 'on_line_screen_layout'"), R.id.no_line_screen_layout, "field 'on_line_screen_layout'");
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the listeners set in bind stay attached to the views.
        target.progressLayout = null;
        target.retryLayout = null;
        target.doneButton = null;
        target.titleView = null;
        target.recyclerView = null;
        target.isLineText = null;
        target.noLineLayout = null;
    }
}
