/*
 * Binds the phone-editing screen's views. It looks up the phone input and the toolbar done button,
 * stores them on the activity, and makes a debounced click on the done button call
 * onSubmitClicked; unbind clears both fields.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class AccountTelActivity$$ViewBinder<T extends AccountTelActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view2;
    view2 = finder.findRequiredView(source, R.id.edit_tel, "field 'tel'");
    target.telEdit = finder.castView(view2, R.id.edit_tel, "field 'tel'");
    view2 = finder.findRequiredView(source, R.id.toolbar_done, "field 'done' and method 'okClick'");
    target.doneText = finder.castView(view2, R.id.toolbar_done, "field 'done'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops both view references so the activity no longer holds the views after unbinding.
    target.telEdit = null;
    target.doneText = null;
  }
}
