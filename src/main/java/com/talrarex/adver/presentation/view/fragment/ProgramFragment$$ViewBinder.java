/*
 * Connects a ProgramFragment to its layout. It stores the tab bar, the pager and the back image in
 * the target's tabLayout, viewPager and backButton fields, and a click on the back image calls
 * onBackClick. unbind nulls all three fields; the click listener stays on the view.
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
@SuppressWarnings("unchecked")
public class ProgramFragment$$ViewBinder<T extends ProgramFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, so the inflated layout must contain all three
    // views.
    view = finder.findRequiredView(source, R.id.template_tablayout, "field 'templateSegmentTabLayout'");
    target.tabLayout = finder.castView(view, R.id.template_tablayout, "field 'templateSegmentTabLayout'");
    view = finder.findRequiredView(source, R.id.template_viewpager, "field 'templateLazyViewPager'");
    target.viewPager = finder.castView(view, R.id.template_viewpager, "field 'templateLazyViewPager'");
    // One lookup feeds both the backButton field and its click listener.
    view = finder.findRequiredView(source, R.id.program_img_back, "field 'mBack' and method 'back'");
    target.backButton = finder.castView(view, R.id.program_img_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.backButton = null;
  }
}
