/*
 * Hooks up the scan screen's two buttons. A debounced click on the scan button calls scanClicked,
 * and one on the skip button calls laterSayClicked. No view fields are stored, so unbind has
 * nothing to clear.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class ActivityScan$$ViewBinder<T extends ActivityScan> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view2;
    view2 = finder.findRequiredView(source, R.id.tv_scan, "method 'scanClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.scanClicked();
      }
    });
    // The same local is reused for the second lookup, since the first listener is already
    // attached.
    view2 = finder.findRequiredView(source, R.id.tv_later_say, "method 'laterSayClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.laterSayClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
