/*
 * Connects the preview activity's layout views to its fields and click methods. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. The done and
 * select views also get click listeners that call doneClick and toggleSelect. onCreate reaches
 * this through ButterKnife.bind, and unbind, reached through ButterKnife.unbind in onDestroy,
 * clears the same four fields.
 */
package com.talrarex.adver.presentation.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names both the field and the click method, so a missing view reports
    // everything that depends on it.
    View doneView = (View)finder.findRequiredView(source, R.id.toolbar_done, "field 'toolbar_done' and method 'doneClick'");
    target.toolbarDone = ((TextView)finder.castView(doneView, R.id.toolbar_done, "field 'toolbar_done'"));
    // The debouncing listener drops a repeated tap that arrives before the previous one has
    // finished dispatching.
    doneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doneClick();
      }
    });
    target.toolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'"));
    View selectView = (View)finder.findRequiredView(source, R.id.select_btn, "field 'select_btn' and method 'selectImageBtn'");
    target.selectButton = ((Button)finder.castView(selectView, R.id.select_btn, "field 'select_btn'"));
    selectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toggleSelect(view);
      }
    });
    target.imageViewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.image_vp, "field 'viewPager'"), R.id.image_vp, "field 'viewPager'"));
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.toolbarDone = null;
    target.toolbarTitle = null;
    target.selectButton = null;
    target.imageViewPager = null;
  }
}
