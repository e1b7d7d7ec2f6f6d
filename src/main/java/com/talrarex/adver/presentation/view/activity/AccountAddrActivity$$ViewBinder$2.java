/*
 * Click handler for the location row: it calls the activity's location() to request permission,
 * and its debouncing base class filters out rapid repeated clicks.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountAddrActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final AccountAddrActivity$$ViewBinder binder;
  final AccountAddrActivity activity;

  AccountAddrActivity$$ViewBinder$2(AccountAddrActivity$$ViewBinder binder, AccountAddrActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.location();
  }
}
