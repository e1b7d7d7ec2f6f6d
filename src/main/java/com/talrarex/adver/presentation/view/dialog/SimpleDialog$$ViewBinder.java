/*
 * Fills SimpleDialog's seven view fields from its inflated layout, failing if any id is absent or
 * of the wrong type, and nulls them all again in unbind.
 */
package com.talrarex.adver.presentation.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.talrarex.showmaker.R;

public class SimpleDialog$$ViewBinder<T extends SimpleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root is stored as a plain View, so it is found but not cast. The other six go through
    // castView into their declared TextView or EditText types.
    view = finder.findRequiredView(source, R.id.rootView, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.edit_info, "field 'editInfo'");
    target.editInfo = finder.castView(view, R.id.edit_info, "field 'editInfo'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'textError'");
    target.textError = finder.castView(view, R.id.tv_error, "field 'textError'");
    view = finder.findRequiredView(source, R.id.tv_negative, "field 'textNegative'");
    target.textNegative = finder.castView(view, R.id.tv_negative, "field 'textNegative'");
    view = finder.findRequiredView(source, R.id.tv_positive, "field 'textPositive'");
    target.textPositive = finder.castView(view, R.id.tv_positive, "field 'textPositive'");
  }

  /**
   * Nothing else is released, since bind attaches no listeners; the dialog itself sets every click
   * handler.
   */
  @Override public void unbind(T target) {
    target.view = null;
    target.title = null;
    target.content = null;
    target.editInfo = null;
    target.textError = null;
    target.textNegative = null;
    target.textPositive = null;
  }
}
