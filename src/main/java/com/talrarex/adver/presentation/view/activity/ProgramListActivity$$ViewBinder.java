/*
 * Wires ProgramListActivity's layout views and click handlers through ButterKnife's Finder. bind
 * looks up each id in source with findRequiredView, casts it into the matching field on target,
 * and for six of the views attaches a DebouncingOnClickListener that forwards the tap to an
 * activity method. unbind nulls the same fourteen fields that bind filled. bind needs the layout
 * already set on the target, because each lookup requires its id to be present.
 */
package com.talrarex.adver.presentation.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.adver.presentation.R;

/**
 * Typed to T extends ProgramListActivity so a subclass of the activity can reuse the same
 * bindings.
 */
public class ProgramListActivity$$ViewBinder<T extends ProgramListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the error ButterKnife reports when the id is
        // missing or the cast fails, so it names the field being filled.
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.program_viewpager, "field 'program_viewpager'");
        target.program_viewpager = finder.castView(view, R.id.program_viewpager, "field 'program_viewpager'");
        view = finder.findRequiredView(source, R.id.program_list_root, "field 'root'");
        target.root = finder.castView(view, R.id.program_list_root, "field 'root'");
        // For clickable views the description names both the field and the method, so a missing id
        // reports both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.program_img_cancle, "field 'mImgCancel' and method 'cancle'");
        target.mImgCancel = finder.castView(view, R.id.program_img_cancle, "field 'mImgCancel'");
        // DebouncingOnClickListener collapses taps that arrive in quick succession into one call,
        // so cancle cannot be started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final so the anonymous listener can capture it; the call goes
                // straight to the activity's package-visible method.
                target.cancle();
            }
        });
        view = finder.findRequiredView(source, R.id.program_img_back, "field 'mImgBack' and method 'back'");
        target.mImgBack = finder.castView(view, R.id.program_img_back, "field 'mImgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.program_toolbar_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.program_toolbar_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.program_img_setting, "field 'mImgSetting' and method 'settingScreen'");
        target.mImgSetting = finder.castView(view, R.id.program_img_setting, "field 'mImgSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingScreen();
            }
        });
        view = finder.findRequiredView(source, R.id.program_toolbar_done, "field 'mTvDone' and method 'done'");
        target.mTvDone = finder.castView(view, R.id.program_toolbar_done, "field 'mTvDone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.done();
            }
        });
        view = finder.findRequiredView(source, R.id.program_list_bottom, "field 'mBottom'");
        target.mBottom = finder.castView(view, R.id.program_list_bottom, "field 'mBottom'");
        // The click handler is set on the program_add_layout container, while program_add is bound
        // separately below as a plain field.
        view = finder.findRequiredView(source, R.id.program_add_layout, "field 'program_add_layout' and method 'addProgram'");
        target.program_add_layout = finder.castView(view, R.id.program_add_layout, "field 'program_add_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addProgram();
            }
        });
        view = finder.findRequiredView(source, R.id.program_add, "field 'program_add'");
        target.program_add = finder.castView(view, R.id.program_add, "field 'program_add'");
        view = finder.findRequiredView(source, R.id.program_delete, "field 'mProgramDelete' and method 'deleteProgram'");
        target.mProgramDelete = finder.castView(view, R.id.program_delete, "field 'mProgramDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteProgram();
            }
        });
        view = finder.findRequiredView(source, R.id.delete_text, "field 'delete_text'");
        target.delete_text = finder.castView(view, R.id.delete_text, "field 'delete_text'");
        view = finder.findRequiredView(source, R.id.red_tv, "field 'red_tv'");
        target.red_tv = finder.castView(view, R.id.red_tv, "field 'red_tv'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bind assigned, in the same order, so the activity keeps no references
        // to its views once ButterKnife.unbind runs; the click listeners stay on the views
        // themselves.
        target.tabLayout = null;
        target.program_viewpager = null;
        target.root = null;
        target.mImgCancel = null;
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mImgSetting = null;
        target.mTvDone = null;
        target.mBottom = null;
        target.program_add_layout = null;
        target.program_add = null;
        target.mProgramDelete = null;
        target.delete_text = null;
        target.red_tv = null;
    }
}
