/*
 * Connects a ScreenNameModifyActivity to its layout. bind first finds the toolbar done view, casts
 * it and attaches the click forwarder, then finds and casts the screen-name input. unbind sets
 * both bound fields back to null. Each lookup or cast that fails reports its quoted field
 * description.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.adver.presentation.view.widget.ClearEditText;
import com.talrarex.showmaker.R;

public class ScreenNameModifyActivity$$ViewBinder<T extends ScreenNameModifyActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_done, "field 'mDoModify' and method 'doModify'");
    target.doneButton = (TextView) finder.castView(view, R.id.toolbar_done, "field 'mDoModify'");
    view.setOnClickListener(new ScreenNameModifyActivity$$ViewBinder$1(this, target));
    target.screenNameEdit = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.modify_screen_name, "field 'mScreenName'"), R.id.modify_screen_name, "field 'mScreenName'");
  }

  @Override
  public void unbind(T target) {
    target.doneButton = null;
    target.screenNameEdit = null;
  }
}
