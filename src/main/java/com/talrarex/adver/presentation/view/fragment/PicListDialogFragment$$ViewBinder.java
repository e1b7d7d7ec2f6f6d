/*
 * Connects a PicListDialogFragment to its dialog's views. It stores the picture list view in the
 * target's recyclerView field and gives the cancel and collapse views click listeners that call
 * dlgCancel and dlgCollapse. unbind clears only the list field; the click listeners stay on their
 * views.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PicListDialogFragment$$ViewBinder<T extends PicListDialogFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source view, so the dialog content must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.rv_pic_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_pic_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'dlgCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dlgCancel(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collapse, "method 'dlgCollapse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dlgCollapse();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
