/*
 * Binds WebActivity2's views for ButterKnife. bind looks up each view by id through source, casts
 * it to its field's type and writes it straight into the activity's field. For clickable views it
 * also attaches a listener that calls the matching activity method. unbind sets each field back to
 * null and leaves the listeners on the views. Because the binder reaches fields and handlers
 * directly, they cannot be private in WebActivity2.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

@SuppressWarnings({"CheckResult","unchecked","unused"})
public class WebActivity2$$ViewBinder<T extends WebActivity2> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the layout and puts the quoted
        // description in its message. rl_progress, mWebView and rl_web_bar get no click handler.
        target.rl_progress =
                finder.castView(finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'"),
                        R.id.rl_progress, "field 'rl_progress'");
        // view is reused for each id that needs both a field and a click handler, so one lookup
        // serves both the cast and setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retryClicked'");
        target.rl_retry = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
        // DebouncingOnClickListener filters out a rapid repeat click before calling doClick. The
        // handler ignores the clicked view and calls the activity method directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retryClicked();
            }
        });

        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
        // web_frame is cast to the custom WebFrameLayout, so castView throws if the layout
        // declares web_frame as another view type.
        view = finder.findRequiredView(source, R.id.web_frame, "field 'webFrameLayout' and method 'webFrameClick'");
        target.webFrameLayout = finder.castView(view, R.id.web_frame, "field 'webFrameLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webFrameClick();
            }
        });
        target.rl_web_bar =
                finder.castView(finder.findRequiredView(source, R.id.web_bar_layout, "field 'rl_web_bar'"), R.id.web_bar_layout,
                        "field 'rl_web_bar'");
        view = finder.findRequiredView(source, R.id.rl_web_click, "field 'rl_web_click' and method 'webClick'");
        target.rl_web_click = finder.castView(view, R.id.rl_web_click, "field 'rl_web_click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'editClick'");
        target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_preview, "field 'tv_preview' and method 'previewClicked'");
        target.tv_preview = finder.castView(view, R.id.tv_preview, "field 'tv_preview'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'releaseClicked'");
        target.tv_release = finder.castView(view, R.id.tv_release, "field 'tv_release'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.releaseClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'payClicked'");
        target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'backClick'");
        target.ib_back = finder.castView(view, R.id.ib_back, "field 'ib_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
    }

    // Nulls every field that bind assigned, in the same order, so the activity holds no views
    // after ButterKnife.unbind runs from WebActivity2.onDestroy.
    @Override
    public void unbind(T target) {
        target.rl_progress = null;
        target.rl_retry = null;
        target.mWebView = null;
        target.webFrameLayout = null;
        target.rl_web_bar = null;
        target.rl_web_click = null;
        target.tv_edit = null;
        target.tv_preview = null;
        target.tv_release = null;
        target.tv_pay = null;
        target.ib_back = null;
    }
}
