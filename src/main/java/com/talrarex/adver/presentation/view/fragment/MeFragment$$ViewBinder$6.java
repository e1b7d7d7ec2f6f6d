/*
 * Click listener for the send-status row: each debounced click calls sendStatusClicked, which
 * launches the send-status screen with the caller tag "MeFragment".
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragment$$ViewBinder$6 extends DebouncingOnClickListener {
    final MeFragment$$ViewBinder binder;
    final MeFragment target;

    MeFragment$$ViewBinder$6(MeFragment$$ViewBinder binder, MeFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.sendStatusClicked();
    }
}
