/*
 * Called with the fragment and its root view, bind looks up the required drop-down menu view by
 * resource id and stores it in the fragment's dropDownMenu field; unbind clears that field again.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

public class StoreTemplateFragment$$ViewBinder<T extends StoreTemplateFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
  }

  @Override public void unbind(T target) {
    target.dropDownMenu = null;
  }
}
