/*
 * Click handler for the relative_alipay row that forwards a debounced tap to
 * PayDialogFragment.onAlipaySelected, which sets payMethod to 1.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayDialogFragment$$ViewBinder$3 extends DebouncingOnClickListener {
  final PayDialogFragment$$ViewBinder binder;

  final PayDialogFragment target;

  PayDialogFragment$$ViewBinder$3(PayDialogFragment$$ViewBinder binder, PayDialogFragment target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * DebouncingOnClickListener drops further taps until it re-enables itself before this is called.
   */
  @Override
  public void doClick(View view) {
    target.onAlipaySelected();
  }
}
