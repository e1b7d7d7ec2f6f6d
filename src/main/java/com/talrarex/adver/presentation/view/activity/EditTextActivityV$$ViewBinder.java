/*
 * Copies each view of the text editing layout into the matching package-visible field of the
 * activity, and clears those fields again. bind looks every view up by resource id through the
 * Finder, then casts it to the field's declared type. unbind sets the same nineteen fields to
 * null. The activity calls bind before it reads its model into the views, so every field must be
 * filled by then. Any code that still uses a view has to run before unbind.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.talrarex.adver.presentation.view.widget.ColorFrameLayout;
import com.talrarex.adver.presentation.view.widget.EditEditView;
import com.talrarex.showmaker.R;

/**
 * T is bounded by the activity type so both methods can assign its fields directly. This works
 * because those fields are not private and the binder sits in the same package.
 */
public class EditTextActivityV$$ViewBinder<T extends EditTextActivityV> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views; the activity passes itself. Each lookup uses
     * findRequiredView, so a missing id stops binding rather than leaving a null field. The quoted
     * field description is the text reported in that failure.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv'");
        // castView checks the found view against the field type, so a layout that puts a different
        // widget class under this id fails here instead of at first use.
        target.cancelTv = (TextView) finder.castView(view, R.id.cancel_tv, "field 'cancel_tv'");
        View view1;
        view1 = (View) finder.findRequiredView(source, R.id.done_tv, "field 'done_tv'");
        target.doneTv = (TextView) finder.castView(view1, R.id.done_tv, "field 'done_tv'");
        View view2;
        view2 = (View) finder.findRequiredView(source, R.id.editv, "field 'editv'");
        target.editView = (EditEditView) finder.castView(view2, R.id.editv, "field 'editv'");
        View view3;
        view3 = (View) finder.findRequiredView(source, R.id.last_layout, "field 'last_layout'");
        target.lastLayout = (LinearLayout) finder.castView(view3, R.id.last_layout, "field 'last_layout'");
        View view4;
        view4 = (View) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
        target.bottomLayout = (LinearLayout) finder.castView(view4, R.id.bottom_layout, "field 'bottom_layout'");
        View view5;
        view5 = (View) finder.findRequiredView(source, R.id.jianpan_tv, "field 'jianpan_tv'");
        target.jianpanTv = (TextView) finder.castView(view5, R.id.jianpan_tv, "field 'jianpan_tv'");
        View view6;
        view6 = (View) finder.findRequiredView(source, R.id.style_tv, "field 'style_tv'");
        target.styleTv = (TextView) finder.castView(view6, R.id.style_tv, "field 'style_tv'");
        View view7;
        view7 = (View) finder.findRequiredView(source, R.id.style_layout, "field 'style_layout'");
        target.styleLayout = (LinearLayout) finder.castView(view7, R.id.style_layout, "field 'style_layout'");
        View view8;
        view8 = (View) finder.findRequiredView(source, R.id.switch_cu, "field 'switch_cu'");
        // Both switches are the custom switch view class rather than platform widgets, so the
        // layout must declare that exact class for the cast to succeed.
        target.switchCu = (ShSwitchView) finder.castView(view8, R.id.switch_cu, "field 'switch_cu'");
        View view9;
        view9 = (View) finder.findRequiredView(source, R.id.switch_yin, "field 'switch_yin'");
        target.switchYin = (ShSwitchView) finder.castView(view9, R.id.switch_yin, "field 'switch_yin'");
        View view10;
        view10 = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line1 = (TextView) finder.castView(view10, R.id.line1, "field 'line1'");
        View view11;
        view11 = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = (TextView) finder.castView(view11, R.id.line2, "field 'line2'");
        View view12;
        view12 = (View) finder.findRequiredView(source, R.id.alp_seekbar, "field 'alp_seekbar'");
        target.alpSeekbar = (SeekBar) finder.castView(view12, R.id.alp_seekbar, "field 'alp_seekbar'");
        View view13;
        view13 = (View) finder.findRequiredView(source, R.id.alp_textv, "field 'alp_textv'");
        target.alpTextv = (TextView) finder.castView(view13, R.id.alp_textv, "field 'alp_textv'");
        View view14;
        view14 = (View) finder.findRequiredView(source, R.id.select_color_tv, "field 'select_color_tv'");
        target.selectColorTv = (TextView) finder.castView(view14, R.id.select_color_tv, "field 'select_color_tv'");
        View view15;
        view15 = (View) finder.findRequiredView(source, R.id.select_color_v, "field 'select_color_v'");
        target.selectColorV = (ImageView) finder.castView(view15, R.id.select_color_v, "field 'select_color_v'");
        View view16;
        view16 = (View) finder.findRequiredView(source, R.id.select_iv, "field 'select_iv'");
        target.selectIv = (ImageView) finder.castView(view16, R.id.select_iv, "field 'select_iv'");
        View view17;
        view17 = (View) finder.findRequiredView(source, R.id.touch_framelayout, "field 'touch_framelayout'");
        // touch_framelayout must be the project's ColorFrameLayout, which the activity later
        // connects to the edit view and to the two colour image views.
        target.touchFramelayout = (ColorFrameLayout) finder.castView(view17, R.id.touch_framelayout, "field 'touch_framelayout'");
        View view18;
        view18 = (View) finder.findRequiredView(source, R.id.line_layout, "field 'line_layout'");
        target.lineLayout = (LinearLayout) finder.castView(view18, R.id.line_layout, "field 'line_layout'");
    }

    /**
     * Nulls exactly the fields bind set, in the same order, dropping the activity's references to
     * its views. The activity reaches this from both finish and onDestroy, and a second call just
     * writes null again.
     */
    @Override public void unbind(T target) {
        target.cancelTv = null;
        target.doneTv = null;
        target.editView = null;
        target.lastLayout = null;
        target.bottomLayout = null;
        target.jianpanTv = null;
        target.styleTv = null;
        target.styleLayout = null;
        target.switchCu = null;
        target.switchYin = null;
        target.line1 = null;
        target.line2 = null;
        target.alpSeekbar = null;
        target.alpTextv = null;
        target.selectColorTv = null;
        target.selectColorV = null;
        target.selectIv = null;
        target.touchFramelayout = null;
        target.lineLayout = null;
    }
}
