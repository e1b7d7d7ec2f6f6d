/*
 * Click handler for the back image (beak_imagev) that forwards a debounced tap to
 * PayDialogFragment.onCancelClick, which dismisses the dialog.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayDialogFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final PayDialogFragment$$ViewBinder binder;

  final PayDialogFragment target;

  PayDialogFragment$$ViewBinder$1(PayDialogFragment$$ViewBinder binder, PayDialogFragment target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * DebouncingOnClickListener drops further taps until it re-enables itself, so quick repeats
   * reach doClick once.
   */
  @Override
  public void doClick(View view) {
    target.onCancelClick();
  }
}
