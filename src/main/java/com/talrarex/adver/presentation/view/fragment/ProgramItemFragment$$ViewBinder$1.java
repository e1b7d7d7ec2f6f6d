/*
 * Click listener for the retry layout that calls the fragment's onRetryClick; ButterKnife's
 * DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProgramItemFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final ProgramItemFragment$$ViewBinder binder;
    final ProgramItemFragment target;

    ProgramItemFragment$$ViewBinder$1(ProgramItemFragment$$ViewBinder binder, ProgramItemFragment programItemFragment) {
        this.binder = binder;
        this.target = programItemFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onRetryClick();
    }
}
