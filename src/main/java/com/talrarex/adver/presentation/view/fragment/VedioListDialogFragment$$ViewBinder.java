/*
 * Wires VedioListDialogFragment's views for ButterKnife. bind stores the recycler view in the
 * fragment's field and attaches click listeners that call dlgCancel and dlgCollapse. unbind clears
 * that field so the fragment stops holding the view.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.adver.presentation.R;

public class VedioListDialogFragment$$ViewBinder<T extends com.talrarex.adver.presentation.view.fragment.VedioListDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in source, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.rv_vedio_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_vedio_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'dlgCancel'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not call
    // dlgCancel twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dlgCancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collapse, "method 'dlgCollapse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dlgCollapse();
      }
    });
  }

  /**
   * Only the field is cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
