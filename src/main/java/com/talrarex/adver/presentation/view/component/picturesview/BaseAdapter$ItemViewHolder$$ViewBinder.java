/*
 * Binds a BaseAdapter.ItemViewHolder by finding the required c_view in the source, storing it as
 * cView and sending its clicks to show(). unbind clears only the stored field.
 */
package com.talrarex.adver.presentation.view.component.picturesview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

/**
 * Binds the ItemViewHolder's cView and routes its clicks to show().
 */
public class BaseAdapter$ItemViewHolder$$ViewBinder<T extends BaseAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.c_view, "field 'cView' and method 'show'");
    target.cView = finder.castView(view, R.id.c_view, "field 'cView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.show();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the view; only the holder's reference is dropped.
    target.cView = null;
  }
}
