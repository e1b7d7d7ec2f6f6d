/*
 * Click listener that the view binder puts on the toolbar done view. Each click that the
 * debouncing base class lets through is passed to the activity's onNextClick.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProgramNameActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final ProgramNameActivity$$ViewBinder binder;
  final ProgramNameActivity target;

  ProgramNameActivity$$ViewBinder$1(ProgramNameActivity$$ViewBinder binder, ProgramNameActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onNextClick();
  }
}
