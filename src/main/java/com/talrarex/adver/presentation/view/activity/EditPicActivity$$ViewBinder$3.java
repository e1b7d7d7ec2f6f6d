/*
 * Forwards a click on the rotation icon to the activity's rotateImage, which changes the view's
 * rotation state and redraws the picture.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditPicActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final EditPicActivity$$ViewBinder binder;
  final EditPicActivity target;
  EditPicActivity$$ViewBinder$3(EditPicActivity$$ViewBinder binder, EditPicActivity target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    target.rotateImage();
  }
}
