/*
 * Forwards a click on the mirror icon to the activity's mirrorImage, which changes the view's
 * mirror state and redraws the picture.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditPicActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final EditPicActivity$$ViewBinder binder;
  final EditPicActivity target;
  EditPicActivity$$ViewBinder$4(EditPicActivity$$ViewBinder binder, EditPicActivity target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    target.mirrorImage();
  }
}
