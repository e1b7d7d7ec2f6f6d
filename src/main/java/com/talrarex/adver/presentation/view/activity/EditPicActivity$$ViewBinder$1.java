/*
 * Forwards a click on the crop-type row to the activity's selectCropType. The
 * DebouncingOnClickListener base calls doClick on the held target.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditPicActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final EditPicActivity$$ViewBinder binder;
  final EditPicActivity target;
  EditPicActivity$$ViewBinder$1(EditPicActivity$$ViewBinder binder, EditPicActivity target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    target.selectCropType();
  }
}
