/*
 * Connects a ProgramNameActivity to its inflated layout. bind looks up the name input and the
 * toolbar done view, casts each one to its field type, and puts the click forwarder on the done
 * view. unbind sets both fields back to null. findRequiredView and castView use the quoted
 * description strings when a lookup or cast fails.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.adver.presentation.view.widget.ClearEditText;
import com.talrarex.showmaker.R;

public class ProgramNameActivity$$ViewBinder<T extends ProgramNameActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.editProgramName = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_program_name, "field 'editProgramName'"), R.id.edit_program_name, "field 'editProgramName'");
    View view;
    // The view is kept in a local variable so that one lookup serves both the field cast and the
    // listener registration.
    view = (View) finder.findRequiredView(source, R.id.toolbar_done, "field 'done' and method 'okClick'");
    target.doneButton = (TextView) finder.castView(view, R.id.toolbar_done, "field 'done'");
    view.setOnClickListener(new ProgramNameActivity$$ViewBinder$1(this, target));
  }

  @Override
  public void unbind(T target) {
    target.editProgramName = null;
    target.doneButton = null;
  }
}
