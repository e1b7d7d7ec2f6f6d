/*
 * Click handler for the done view: it calls the activity's okClick, and its debouncing base class
 * filters out rapid repeated clicks.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountAddrActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final AccountAddrActivity$$ViewBinder binder;
  final AccountAddrActivity activity;

  AccountAddrActivity$$ViewBinder$1(AccountAddrActivity$$ViewBinder binder, AccountAddrActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.okClick();
  }
}
