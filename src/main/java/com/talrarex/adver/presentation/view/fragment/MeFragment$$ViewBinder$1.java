/*
 * Click listener for the clear-cache row: each debounced click calls the fragment's
 * clearCacheClicked, which shows either a toast or a confirmation dialog.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final MeFragment$$ViewBinder binder;
    final MeFragment target;

    MeFragment$$ViewBinder$1(MeFragment$$ViewBinder binder, MeFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.clearCacheClicked();
    }
}
