/*
 * Wires a MeFragment to its inflated layout. bind looks up each view by id in the source, casts it
 * into the matching fragment field, and attaches one of the numbered listener classes to the
 * clickable rows. findRequiredView fails when an id is absent, and its description string names
 * the field and method for that failure message. unbind nulls the same ten fields so the fragment
 * keeps no view references once its view is gone; the click listeners stay on the views
 * themselves.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_me_user_name, "field 'shopNameTV'");
    target.shopNameTV = finder.castView(view, R.id.tv_me_user_name, "field 'shopNameTV'");
    view = finder.findRequiredView(source, R.id.tv_shop_number, "field 'shopNumberTV'");
    target.shopNumberTV = finder.castView(view, R.id.tv_shop_number, "field 'shopNumberTV'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'shopAddressTV'");
    target.shopAddressTV = finder.castView(view, R.id.tv_shop_address, "field 'shopAddressTV'");
    view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'tv_clear_cache' and method 'clearCacheClicked'");
    target.tv_clear_cache = finder.castView(view, R.id.tv_clear_cache, "field 'tv_clear_cache'");
    // The listener goes on the uncast view, which is the same object just stored in the field, so
    // the field and the click share one view.
    view.setOnClickListener(new MeFragment$$ViewBinder$1(this, target));
    // The profile image is both the avatar target that Glide loads into and a button into account
    // settings.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'headImage' and method 'profileClicke'");
    target.headImage = finder.castView(view, R.id.profile_image, "field 'headImage'");
    view.setOnClickListener(new MeFragment$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.tv_check_update, "field 'tv_update' and method 'updateReleaseClicked'");
    target.tv_update = finder.castView(view, R.id.tv_check_update, "field 'tv_update'");
    view.setOnClickListener(new MeFragment$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedbeck' and method 'feedbackClicked'");
    target.tv_feedbeck = finder.castView(view, R.id.tv_feedback, "field 'tv_feedbeck'");
    view.setOnClickListener(new MeFragment$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, R.id.tv_log_out, "field 'tv_log_out' and method 'logOutClicked'");
    target.tv_log_out = finder.castView(view, R.id.tv_log_out, "field 'tv_log_out'");
    view.setOnClickListener(new MeFragment$$ViewBinder$5(this, target));
    // This badge gets a field but no click handler.
    view = finder.findRequiredView(source, R.id.has_feedback_imag, "field 'has_feedback_imag'");
    target.has_feedback_imag = finder.castView(view, R.id.has_feedback_imag, "field 'has_feedback_imag'");
    view = finder.findRequiredView(source, R.id.send_status, "field 'my_send_status' and method 'sendStatusClicked'");
    target.my_send_status = finder.castView(view, R.id.send_status, "field 'my_send_status'");
    view.setOnClickListener(new MeFragment$$ViewBinder$6(this, target));
    // The account-setting and about-us rows get no field, only a listener, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tv_account_setting, "method 'accountSettingClicked'");
    view.setOnClickListener(new MeFragment$$ViewBinder$7(this, target));
    view = finder.findRequiredView(source, R.id.tv_about_us, "method 'aboutUsClicked'");
    view.setOnClickListener(new MeFragment$$ViewBinder$8(this, target));
  }

  @Override public void unbind(T target) {
    target.shopNameTV = null;
    target.shopNumberTV = null;
    target.shopAddressTV = null;
    target.tv_clear_cache = null;
    target.headImage = null;
    target.tv_update = null;
    target.tv_feedbeck = null;
    target.tv_log_out = null;
    target.has_feedback_imag = null;
    target.my_send_status = null;
  }
}
