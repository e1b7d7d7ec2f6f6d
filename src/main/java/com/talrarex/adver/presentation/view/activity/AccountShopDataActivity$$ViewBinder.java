/*
 * Wires two click handlers for AccountShopDataActivity: bind looks up the toolbar done view and
 * the industry text view in source and routes their clicks, through debouncing listeners, to
 * doneClicked and editHangYeClicked on the target. Nothing is held, so unbind has nothing to
 * release.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class AccountShopDataActivity$$ViewBinder<T extends AccountShopDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument describes the binding for the error the library raises when this id is not
    // found in source.
    view = finder.findRequiredView(source, R.id.toolbar_done, "method 'doneClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doneClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hangye, "method 'editHangYeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editHangYeClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
