/*
 * Connects TestProgramListActivity's fields and click handlers to its views by resource id. bind
 * looks up each required view in the source, casts it to the field's type and, for six of the
 * views, installs a debouncing listener that calls an activity method. unbind sets all fourteen
 * fields back to null. The layout must already be set on the source before bind runs, because
 * every lookup is required.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

/**
 * Binds TestProgramListActivity's views and click methods by id, for use with ButterKnife.bind and
 * unbind.
 */
public class TestProgramListActivity$$ViewBinder<T extends TestProgramListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is missing from the
        // source. Binding stops at the first absent view, and the later fields stay unset.
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.program_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.program_viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.program_list_root, "field 'root'");
        target.root = finder.castView(view, R.id.program_list_root, "field 'root'");
        view = finder.findRequiredView(source, R.id.program_img_cancle, "field 'cancelImage' and method 'onCancelClick'");
        target.cancelImage = finder.castView(view, R.id.program_img_cancle, "field 'cancelImage'");
        // A DebouncingOnClickListener ignores further clicks until the main thread's queue has run
        // again, so a quick double tap calls onCancelClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = finder.findRequiredView(source, R.id.program_img_back, "field 'backImage' and method 'onBackClick'");
        target.backImage = finder.castView(view, R.id.program_img_back, "field 'backImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.program_toolbar_title, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.program_toolbar_title, "field 'titleText'");
        // Clicking the settings image runs onSaveClick. Which handler a click runs follows the id,
        // not the field name.
        view = finder.findRequiredView(source, R.id.program_img_setting, "field 'settingImage' and method 'onSaveClick'");
        target.settingImage = finder.castView(view, R.id.program_img_setting, "field 'settingImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        view = finder.findRequiredView(source, R.id.program_toolbar_done, "field 'doneText' and method 'onSelectAllClick'");
        target.doneText = finder.castView(view, R.id.program_toolbar_done, "field 'doneText'");
        // Clicking the done text runs onSelectAllClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAllClick();
            }
        });
        view = finder.findRequiredView(source, R.id.program_list_bottom, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.program_list_bottom, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.program_add_layout, "field 'addLayout' and method 'onSettingClick'");
        target.addLayout = finder.castView(view, R.id.program_add_layout, "field 'addLayout'");
        // Clicking the addLayout view runs onSettingClick, while its label is the separate
        // program_add text bound next.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingClick();
            }
        });
        view = finder.findRequiredView(source, R.id.program_add, "field 'addText'");
        target.addText = finder.castView(view, R.id.program_add, "field 'addText'");
        // The delete click target is the program_delete view. Its text is the separate delete_text
        // view bound below.
        view = finder.findRequiredView(source, R.id.program_delete, "field 'deleteLayout' and method 'onDeleteClick'");
        target.deleteLayout = finder.castView(view, R.id.program_delete, "field 'deleteLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        view = finder.findRequiredView(source, R.id.delete_text, "field 'deleteText'");
        target.deleteText = finder.castView(view, R.id.delete_text, "field 'deleteText'");
        // redDot is bound as a plain field with no listener.
        view = finder.findRequiredView(source, R.id.red_tv, "field 'redDot'");
        target.redDot = finder.castView(view, R.id.red_tv, "field 'redDot'");
    }

    @Override
    public void unbind(T target) {
        // unbind only drops the field references. The listeners set in bind stay on the views and
        // still hold the target.
        target.tabLayout = null;
        target.viewPager = null;
        target.root = null;
        target.cancelImage = null;
        target.backImage = null;
        target.titleText = null;
        target.settingImage = null;
        target.doneText = null;
        target.bottomLayout = null;
        target.addLayout = null;
        target.addText = null;
        target.deleteLayout = null;
        target.deleteText = null;
        target.redDot = null;
    }
}
