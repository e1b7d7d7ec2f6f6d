package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

/**
 * position is 0 for horizontal and 1 for vertical.
 */
public interface PercentageDialogFragment$OnItemClickListener {
    void onItemClick(View view, int position);
}
