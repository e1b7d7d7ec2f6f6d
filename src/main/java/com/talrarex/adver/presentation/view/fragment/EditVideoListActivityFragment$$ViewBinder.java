/*
 * Binds the list, progress and retry views from the fragment's inflated layout and clears them
 * again on unbind. The retry view also gets a debouncing click listener that calls the fragment's
 * retry method. Each lookup is required, so a layout lacking one of these ids fails when binding.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class EditVideoListActivityFragment$$ViewBinder<T extends EditVideoListActivityFragment> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_videos, "field 'rv_videos'"), R.id.rv_videos, "field 'rv_videos'");
        target.progressLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'"), R.id.rl_progress, "field 'rl_progress'");
        // The retry view is looked up once and used both for the field and for the click listener.
        View view = (View) finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'onButtonRetryClick'");
        target.retryLayout = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind(T t) {
        // Only the view fields are cleared; the click listener stays on the retry view.
        t.recyclerView = null;
        t.progressLayout = null;
        t.retryLayout = null;
    }
}
