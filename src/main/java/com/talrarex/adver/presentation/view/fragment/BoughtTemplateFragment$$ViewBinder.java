/*
 * Binds the four views of BoughtTemplateFragment's layout to its fields and wires the retry click,
 * then clears those fields on unbind. findRequiredView fails if an id is missing from source, and
 * castView checks the view's type. The quoted strings serve only in those failure messages.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

public class BoughtTemplateFragment$$ViewBinder<T extends BoughtTemplateFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.templateRecyclerView = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rv_bought_template, "field 'boughtTemplateRecyclerView'"), R.id.rv_bought_template, "field 'boughtTemplateRecyclerView'");
        target.progressLayout = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_progress, "field 'progressRelativeLayout'"), R.id.rl_progress, "field 'progressRelativeLayout'");
        // The retry view is looked up once and kept in a local, so the same instance both fills
        // retryLayout and receives the click listener.
        View view = (View)finder.findRequiredView(source, R.id.rl_retry, "field 'retryRelativeLayout' and method 'retry'");
        target.retryLayout = (RelativeLayout) finder.castView(view, R.id.rl_retry, "field 'retryRelativeLayout'");
        view.setOnClickListener(new BoughtTemplateFragment$$ViewBinder$1(this, target));
        target.noContentLayout = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_no_template, "field 'noContentRelativeLayout'"), R.id.rl_no_template, "field 'noContentRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are cleared here; the click listener set in bind is not removed
        // from the retry view.
        target.templateRecyclerView = null;
        target.progressLayout = null;
        target.retryLayout = null;
        target.noContentLayout = null;
    }
}
