package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

/**
 * Reports a vertical tap as position 1. Nothing is called while no listener is set.
 */
class PercentageDialogFragment$2 implements View.OnClickListener {
    final PercentageDialogFragment fragment;

    PercentageDialogFragment$2(PercentageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.itemClickListener != null) {
            fragment.itemClickListener.onItemClick(v, 1);
        }
    }
}
