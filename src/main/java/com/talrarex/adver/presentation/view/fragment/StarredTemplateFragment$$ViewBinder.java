/*
 * Wires the four view fields of a StarredTemplateFragment from a layout source and clears them
 * again. bind looks up each required view by id through the Finder, casts it to the field's type
 * and assigns it. The retry layout is also given a click listener that calls the target's retry
 * method. unbind nulls the same four fields.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class StarredTemplateFragment$$ViewBinder<T extends StarredTemplateFragment> implements ButterKnife.ViewBinder<T> {
    public StarredTemplateFragment$$ViewBinder() {
    }

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.starredTemplateRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_starred_template, "field \'starredTemplateRecyclerView\'"), R.id.rv_starred_template, "field \'starredTemplateRecyclerView\'");
        target.progressRelativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_progress, "field \'progressRelativeLayout\'"), R.id.rl_progress, "field \'progressRelativeLayout\'");
        // The retry view is fetched once into a local so the same instance serves both the field
        // cast and the click listener; the description string names both uses for the Finder's
        // error message.
        View view = (View) finder.findRequiredView(source, R.id.rl_retry, "field \'retryRelativeLayout\' and method \'retry\'");
        target.retryRelativeLayout = (RelativeLayout) finder.castView(view, R.id.rl_retry, "field \'retryRelativeLayout\'");
        // DebouncingOnClickListener filters out clicks that follow too quickly after one another,
        // so rapid taps do not start several refreshes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retry();
            }
        });
        target.noContentRelativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_no_template, "field \'noContentRelativeLayout\'"), R.id.rl_no_template, "field \'noContentRelativeLayout\'");
    }

    /**
     * Only the fields are cleared here; the click listener set in bind stays on the retry view.
     */
    @Override
    public void unbind(T target) {
        target.starredTemplateRecyclerView = null;
        target.progressRelativeLayout = null;
        target.retryRelativeLayout = null;
        target.noContentRelativeLayout = null;
    }
}
