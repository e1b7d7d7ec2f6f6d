/*
 * Binds NewsFragment's annotated fields and click handlers to views in a layout, and clears them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. Five of the views also get a debouncing click listener that calls
 * the matching fragment method. unbind sets the same thirteen fields back to null, so bind must
 * run before the fragment touches any of them.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, so a layout without one of these
    // ids fails at bind time instead of leaving a null field. The description string names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.toolbar_done, "field 'toolbar_done' and method 'done'");
    target.toolbar_done = finder.castView(view, R.id.toolbar_done, "field 'toolbar_done'");
    // The debouncing listener drops a click that arrives right after another handled click, so a
    // rapid double tap on this view calls done once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Views with no click method are looked up and cast in one expression. The local view variable
    // is reused only where a listener must be attached.
    target.news_et = finder.castView((View) finder.findRequiredView(source, R.id.news_et, "field 'news_et'"), R.id.news_et, "field 'news_et'");
    target.news_text_count = finder.castView((View) finder.findRequiredView(source, R.id.news_text_count, "field 'news_text_count'"), R.id.news_text_count, "field 'news_text_count'");
    target.tv_top_roll = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_roll, "field 'tv_top_roll'"), R.id.tv_top_roll, "field 'tv_top_roll'");
    target.tv_center_roll = finder.castView((View) finder.findRequiredView(source, R.id.tv_center_roll, "field 'tv_center_roll'"), R.id.tv_center_roll, "field 'tv_center_roll'");
    target.tv_bottom_roll = finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom_roll, "field 'tv_bottom_roll'"), R.id.tv_bottom_roll, "field 'tv_bottom_roll'");
    // The listener goes on the row layout rather than its inner TextView, so a tap anywhere in the
    // row selects that position. topRoll takes no View, so the click argument is dropped.
    view = finder.findRequiredView(source, R.id.tv_top_roll_layout, "field 'tv_top_roll_layout' and method 'topRoll'");
    target.tv_top_roll_layout = finder.castView(view, R.id.tv_top_roll_layout, "field 'tv_top_roll_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topRoll();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_roll_layout, "field 'tv_center_roll_layout' and method 'centerRoll'");
    target.tv_center_roll_layout = finder.castView(view, R.id.tv_center_roll_layout, "field 'tv_center_roll_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.centerRoll();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_roll_layout, "field 'tv_bottom_roll_layout' and method 'bottomRoll'");
    target.tv_bottom_roll_layout = finder.castView(view, R.id.tv_bottom_roll_layout, "field 'tv_bottom_roll_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomRoll();
      }
    });
    target.iv_top = finder.castView((View) finder.findRequiredView(source, R.id.iv_top, "field 'iv_top'"), R.id.iv_top, "field 'iv_top'");
    target.iv_center = finder.castView((View) finder.findRequiredView(source, R.id.iv_center, "field 'iv_center'"), R.id.iv_center, "field 'iv_center'");
    target.iv_bottom = finder.castView((View) finder.findRequiredView(source, R.id.iv_bottom, "field 'iv_bottom'"), R.id.iv_bottom, "field 'iv_bottom'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView. Afterwards every bound field is null,
   * which is why getNewsData checks news_et before reading it.
   */
  @Override public void unbind(T target) {
    target.toolbar_done = null;
    target.img_back = null;
    target.news_et = null;
    target.news_text_count = null;
    target.tv_top_roll = null;
    target.tv_center_roll = null;
    target.tv_bottom_roll = null;
    target.tv_top_roll_layout = null;
    target.tv_center_roll_layout = null;
    target.tv_bottom_roll_layout = null;
    target.iv_top = null;
    target.iv_center = null;
    target.iv_bottom = null;
  }
}
