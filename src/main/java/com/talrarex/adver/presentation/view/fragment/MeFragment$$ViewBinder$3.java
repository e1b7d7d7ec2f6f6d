/*
 * Click listener for the check-update row: each debounced click calls updateReleaseClicked, which
 * shows a toast or an update dialog depending on saved version state.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragment$$ViewBinder$3 extends DebouncingOnClickListener {
    final MeFragment$$ViewBinder binder;
    final MeFragment target;

    MeFragment$$ViewBinder$3(MeFragment$$ViewBinder binder, MeFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.updateReleaseClicked();
    }
}
