/*
 * Binds the fragment's views and click handlers generated for ScreenFragment. bind looks up six
 * views by id in the source, casts each to its field type and stores it on the target, and hooks
 * two of them to target methods through debounced click listeners. unbind clears the same six
 * fields so the target no longer holds views after they are torn down.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class ScreenFragment$$ViewBinder<T extends ScreenFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one; the quoted description names the field in the error raised
    // when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.speedrecyclerview, "field 'speedRecyclerView'");
    target.speedRecyclerView = finder.castView(view, R.id.speedrecyclerview, "field 'speedRecyclerView'");
    view = finder.findRequiredView(source, R.id.screen_index, "field 'mScreenIndex'");
    target.mScreenIndex = finder.castView(view, R.id.screen_index, "field 'mScreenIndex'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'addScreen' and method 'addScreen'");
    target.addScreen = finder.castView(view, R.id.img_right, "field 'addScreen'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on the add button runs
    // addScreen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.rl_progress, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.rl_retry, "field 'mRetry' and method 'retry'");
    target.mRetry = finder.castView(view, R.id.rl_retry, "field 'mRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_screen, "field 'mNoScreen'");
    target.mNoScreen = finder.castView(view, R.id.rl_no_screen, "field 'mNoScreen'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views, which are discarded
    // together with them.
    target.speedRecyclerView = null;
    target.mScreenIndex = null;
    target.addScreen = null;
    target.mLoading = null;
    target.mRetry = null;
    target.mNoScreen = null;
  }
}
