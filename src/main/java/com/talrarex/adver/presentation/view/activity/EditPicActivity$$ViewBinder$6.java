/*
 * Forwards a click on the cancel text to the activity's cancelClick, which sets a cancelled result
 * and closes the screen.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditPicActivity$$ViewBinder$6 extends DebouncingOnClickListener {
  final EditPicActivity$$ViewBinder binder;
  final EditPicActivity target;
  EditPicActivity$$ViewBinder$6(EditPicActivity$$ViewBinder binder, EditPicActivity target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    target.cancelClick();
  }
}
