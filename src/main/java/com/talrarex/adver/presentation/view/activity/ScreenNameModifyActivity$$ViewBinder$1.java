/*
 * Click listener that the view binder puts on the toolbar done view. Each click that the
 * debouncing base class lets through calls the activity's onDoneClick.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenNameModifyActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final ScreenNameModifyActivity$$ViewBinder binder;
  final ScreenNameModifyActivity target;

  ScreenNameModifyActivity$$ViewBinder$1(ScreenNameModifyActivity$$ViewBinder binder, ScreenNameModifyActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onDoneClick();
  }
}
