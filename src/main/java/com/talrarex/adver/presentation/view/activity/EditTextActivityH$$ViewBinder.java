/*
 * Connects an EditTextActivityH instance to the views of its layout and later drops those links.
 * bind looks up each view by resource id through the ButterKnife Finder and stores it, cast, in
 * the matching package-visible field of the target. unbind clears the same nineteen fields. The
 * activity reaches these two methods through ButterKnife.bind and ButterKnife.unbind, so bind must
 * run after setContentView and before any of those fields is read.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

public class EditTextActivityH$$ViewBinder<T extends com.talrarex.adver.presentation.view.activity.EditTextActivityH> implements ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which throws an exception naming the quoted field
   * when the id is absent. Binding therefore stops at the first missing id. castView then converts
   * the found View to the field's declared type, such as SeekBar or ShSwitchView.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view between the find and the cast.
    View view;
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancel_tv'");
    view = finder.findRequiredView(source, R.id.done_tv, "field 'done_tv'");
    target.doneTv = finder.castView(view, R.id.done_tv, "field 'done_tv'");
    view = finder.findRequiredView(source, R.id.editv, "field 'editv'");
    // The editv id is stored in the editView field, whose name differs from the id; the quoted
    // description still names the id.
    target.editView = finder.castView(view, R.id.editv, "field 'editv'");
    view = finder.findRequiredView(source, R.id.last_layout, "field 'last_layout'");
    target.lastLayout = finder.castView(view, R.id.last_layout, "field 'last_layout'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottom_layout'");
    view = finder.findRequiredView(source, R.id.jianpan_tv, "field 'jianpan_tv'");
    target.jianpanTv = finder.castView(view, R.id.jianpan_tv, "field 'jianpan_tv'");
    view = finder.findRequiredView(source, R.id.style_tv, "field 'style_tv'");
    target.styleTv = finder.castView(view, R.id.style_tv, "field 'style_tv'");
    view = finder.findRequiredView(source, R.id.style_layout, "field 'style_layout'");
    target.styleLayout = finder.castView(view, R.id.style_layout, "field 'style_layout'");
    view = finder.findRequiredView(source, R.id.switch_cu, "field 'switch_cu'");
    target.cuSwitch = finder.castView(view, R.id.switch_cu, "field 'switch_cu'");
    view = finder.findRequiredView(source, R.id.switch_yin, "field 'switch_yin'");
    target.yinSwitch = finder.castView(view, R.id.switch_yin, "field 'switch_yin'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1Tv = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2Tv = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.alp_seekbar, "field 'alp_seekbar'");
    target.alphaSeekBar = finder.castView(view, R.id.alp_seekbar, "field 'alp_seekbar'");
    view = finder.findRequiredView(source, R.id.alp_textv, "field 'alp_textv'");
    target.alphaTextView = finder.castView(view, R.id.alp_textv, "field 'alp_textv'");
    view = finder.findRequiredView(source, R.id.select_color_tv, "field 'select_color_tv'");
    target.selectColorTv = finder.castView(view, R.id.select_color_tv, "field 'select_color_tv'");
    view = finder.findRequiredView(source, R.id.select_color_v, "field 'select_color_v'");
    target.selectColorImage = finder.castView(view, R.id.select_color_v, "field 'select_color_v'");
    view = finder.findRequiredView(source, R.id.select_iv, "field 'select_iv'");
    target.selectImage = finder.castView(view, R.id.select_iv, "field 'select_iv'");
    view = finder.findRequiredView(source, R.id.touch_framelayout, "field 'touch_framelayout'");
    target.touchFrameLayout = finder.castView(view, R.id.touch_framelayout, "field 'touch_framelayout'");
    view = finder.findRequiredView(source, R.id.line_layout, "field 'line_layout'");
    target.lineLayout = finder.castView(view, R.id.line_layout, "field 'line_layout'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds references to its views;
   * reading those fields afterwards gives null.
   */
  @Override
  public void unbind(T target) {
    target.cancelTv = null;
    target.doneTv = null;
    target.editView = null;
    target.lastLayout = null;
    target.bottomLayout = null;
    target.jianpanTv = null;
    target.styleTv = null;
    target.styleLayout = null;
    target.cuSwitch = null;
    target.yinSwitch = null;
    target.line1Tv = null;
    target.line2Tv = null;
    target.alphaSeekBar = null;
    target.alphaTextView = null;
    target.selectColorTv = null;
    target.selectColorImage = null;
    target.selectImage = null;
    target.touchFrameLayout = null;
    target.lineLayout = null;
  }
}
