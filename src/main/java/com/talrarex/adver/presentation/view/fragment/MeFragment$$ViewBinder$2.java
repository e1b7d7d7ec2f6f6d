/*
 * Click listener for the profile image: each debounced click calls profileClicke, which opens
 * account settings with the shown name, phone and address.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragment$$ViewBinder$2 extends DebouncingOnClickListener {
    final MeFragment$$ViewBinder binder;
    final MeFragment target;

    MeFragment$$ViewBinder$2(MeFragment$$ViewBinder binder, MeFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.profileClicke();
    }
}
