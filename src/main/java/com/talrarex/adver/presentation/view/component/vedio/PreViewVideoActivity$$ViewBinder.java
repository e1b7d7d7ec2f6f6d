/*
 * Wires PreViewVideoActivity's annotated fields and click handlers to the views of its layout.
 * bind looks up each required view by id, casts it into the matching target field and, for the
 * four clickable views, installs a listener that forwards to the activity's handler method. unbind
 * clears those same eight fields, so the activity holds no view references afterwards. The
 * activity calls bind right after setContentView and unbind in onDestroy, and every field and
 * handler touched here must stay non-private in the activity for this access to compile.
 */
package com.talrarex.adver.presentation.view.component.vedio;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.adver.presentation.R;

public class PreViewVideoActivity$$ViewBinder<T extends PreViewVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.braek_btn, "field 'braek_btn' and method 'braekClick'");
        target.braek_btn = finder.castView(view, R.id.braek_btn, "field 'braek_btn'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.braekClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_btn, "field 'select_btn' and method 'selectClick'");
        target.select_btn = finder.castView(view, R.id.select_btn, "field 'select_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.done_btn, "field 'done_btn' and method 'doneClick'");
        target.done_btn = finder.castView(view, R.id.done_btn, "field 'done_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneClick(p0);
            }
        });
        // surface_view, top_layout, bottom_layout and title_tv are only bound, with no click
        // handler attached.
        view = finder.findRequiredView(source, R.id.surface_view, "field 'surface_view'");
        target.surface_view = finder.castView(view, R.id.surface_view, "field 'surface_view'");
        view = finder.findRequiredView(source, R.id.click_layout, "field 'click_layout' and method 'clickLayout'");
        target.click_layout = finder.castView(view, R.id.click_layout, "field 'click_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLayout(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
        target.top_layout = finder.castView(view, R.id.top_layout, "field 'top_layout'");
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
        target.bottom_layout = finder.castView(view, R.id.bottom_layout, "field 'bottom_layout'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    }

    @Override
    public void unbind(T target) {
        target.braek_btn = null;
        target.select_btn = null;
        target.done_btn = null;
        target.surface_view = null;
        target.click_layout = null;
        target.top_layout = null;
        target.bottom_layout = null;
        target.title_tv = null;
    }
}
