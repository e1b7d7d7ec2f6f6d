/*
 * Forwards a click on the OK text to the activity's okClick, which hands the save of the edited
 * bitmap to the presenter.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditPicActivity$$ViewBinder$5 extends DebouncingOnClickListener {
  final EditPicActivity$$ViewBinder binder;
  final EditPicActivity target;
  EditPicActivity$$ViewBinder$5(EditPicActivity$$ViewBinder binder, EditPicActivity target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    target.okClick();
  }
}
