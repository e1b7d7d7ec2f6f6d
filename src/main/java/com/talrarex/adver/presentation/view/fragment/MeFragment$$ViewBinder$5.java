/*
 * Click listener for the log-out row: each debounced click calls logOutClicked, which opens a
 * confirmation dialog before the saved password is cleared.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragment$$ViewBinder$5 extends DebouncingOnClickListener {
    final MeFragment$$ViewBinder binder;
    final MeFragment target;

    MeFragment$$ViewBinder$5(MeFragment$$ViewBinder binder, MeFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.logOutClicked();
    }
}
