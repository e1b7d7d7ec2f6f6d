/*
 * Binds the views of a WebActivity and wires their clicks. bind looks up each view by resource id
 * in the given source, casts it into the matching target field, and for six of the nine views
 * attaches a click listener that calls the target's handler method. unbind clears the same nine
 * fields afterwards.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class WebActivity$$ViewBinder<T extends com.talrarex.adver.presentation.view.activity.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, so a layout without any of
    // these views fails here in bind instead of with a null field later.
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
    target.progressLayout = finder.castView(view, R.id.rl_progress, "field 'rl_progress'");
    view = finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retryClicked'");
    target.retryLayout = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRetryClick();
        }
      });
    // The webView field gets no listener; its callbacks are set by the activity itself.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.webView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.web_bar_layout, "field 'rl_web_bar'");
    target.webBarLayout = finder.castView(view, R.id.web_bar_layout, "field 'rl_web_bar'");
    view = finder.findRequiredView(source, R.id.rl_web_click, "field 'rl_web_click' and method 'webClick'");
    target.webClickLayout = finder.castView(view, R.id.rl_web_click, "field 'rl_web_click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onWebClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'editClick'");
    target.editText = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onEditClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tv_preview' and method 'previewClicked'");
    target.previewText = finder.castView(view, R.id.tv_preview, "field 'tv_preview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPreviewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'releaseClicked'");
    target.releaseText = finder.castView(view, R.id.tv_release, "field 'tv_release'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onReleaseClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'backClick'");
    target.backButton = finder.castView(view, R.id.ib_back, "field 'ib_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which still hold a
   * reference to the target.
   */
  @Override public void unbind(T target) {
    target.progressLayout = null;
    target.retryLayout = null;
    target.webView = null;
    target.webBarLayout = null;
    target.webClickLayout = null;
    target.editText = null;
    target.previewText = null;
    target.releaseText = null;
    target.backButton = null;
  }
}
