package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

/**
 * Reports a horizontal tap as position 0. Nothing is called while no listener is set.
 */
class PercentageDialogFragment$1 implements View.OnClickListener {
    final PercentageDialogFragment fragment;

    PercentageDialogFragment$1(PercentageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.itemClickListener != null) {
            fragment.itemClickListener.onItemClick(v, 0);
        }
    }
}
