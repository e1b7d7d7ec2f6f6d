/*
 * Looks up each view of ScreenSelectedActivity by resource id, casts it to the field's type and
 * stores it on the activity, and sends clicks on the retry and done views to the activity's
 * handlers. unbind sets the same seven fields back to null, and ScreenSelectedActivity reaches it
 * from onDestroy through ButterKnife.unbind.
 */
package com.talrarex.adver.presentation.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class ScreenSelectedActivity$$ViewBinder<T extends ScreenSelectedActivity> implements ButterKnife.ViewBinder<T> {
    public ScreenSelectedActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not found in the source, and castView fails when
        // the view is not of the field's type; the quoted strings name the field in those error
        // messages.
        target.progressLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'"), R.id.rl_progress, "field 'rl_progress'");
        // The retry view is looked up once and used both for the field and for the click listener.
        View view = (View)finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retry'");
        target.retryLayout = (RelativeLayout)finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
        // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
        // handled the previous one, so a quick double tap triggers one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.toolbar_done, "field 'toolbar_done' and method 'done'");
        target.doneView = (TextView)finder.castView(view, R.id.toolbar_done, "field 'toolbar_done'");
        // Clicks on done go to onDoneClick, which makes its own network and selection checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick();
            }
        });
        target.titleView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'");
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.activity_screen_selected_recycler_view, "field 'mRecyclerView'"), R.id.activity_screen_selected_recycler_view, "field 'mRecyclerView'");
        target.screenIsLine = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.screen_isline, "field 'screen_isline'"), R.id.screen_isline, "field 'screen_isline'");
        target.noLineScreenLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.no_line_screen_layout, "field 'on_line_screen_layout'"), R.id.no_line_screen_layout, "field 'on_line_screen_layout'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.progressLayout = null;
        target.retryLayout = null;
        target.doneView = null;
        target.titleView = null;
        target.recyclerView = null;
        target.screenIsLine = null;
        target.noLineScreenLayout = null;
    }
}
