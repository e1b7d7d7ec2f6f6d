/*
 * Click listener that BoughtTemplateFragment$$ViewBinder puts on the retry layout.
 * DebouncingOnClickListener drops rapid repeat clicks, and each accepted click calls the
 * fragment's onRetryClick, which asks the presenter to load again.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoughtTemplateFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final BoughtTemplateFragment$$ViewBinder binder;
    final BoughtTemplateFragment target;

    BoughtTemplateFragment$$ViewBinder$1(BoughtTemplateFragment$$ViewBinder binder, BoughtTemplateFragment target) {
        this.binder = binder;

        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onRetryClick();
    }
}
