/*
 * Connects the register screen's layout to AccountRegisterActivity. bind looks up ten views by id
 * in source, casts each one to its field's type and stores it on the target. It also attaches
 * click listeners to five of those views, and each listener forwards to one of the activity's
 * handlers. unbind clears the same ten fields, so the activity no longer holds the views. bind
 * must run after the layout is set on the source, because every lookup is required and fails when
 * an id is absent.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class AccountRegisterActivity$$ViewBinder<T extends AccountRegisterActivity> implements ViewBinder<T> {
  /**
   * Each step reuses the local view variable: look the view up, cast it into the field, then, for
   * clickable views, install the listener on that same view before the next lookup overwrites the
   * variable. The string argument only labels the field in the error raised when a view is missing
   * or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_email_register, "field 'registerUserEditText'");
    target.registerUserEditText = finder.castView(view, R.id.edit_email_register, "field 'registerUserEditText'");
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'verificationEditText'");
    target.verificationEditText = finder.castView(view, R.id.edit_verification_code, "field 'verificationEditText'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.edit_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'nextTextView' and method 'nextClicked'");
    target.nextTextView = finder.castView(view, R.id.tv_next, "field 'nextTextView'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on Next sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xbh_agreement, "field 'tv_xbh_agreement' and method 'tvXBHAgreement'");
    target.xbhAgreementTextView = finder.castView(view, R.id.tv_xbh_agreement, "field 'tv_xbh_agreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAgreementClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'getVerificationTextView' and method 'getVerificationClicked'");
    target.getVerificationTextView = finder.castView(view, R.id.tv_get_verification_code, "field 'getVerificationTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGetCodeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_clear_id, "field 'clearUserIdImageView'");
    target.clearUserIdImageView = finder.castView(view, R.id.img_clear_id, "field 'clearUserIdImageView'");
    view = finder.findRequiredView(source, R.id.img_clear_pw, "field 'clearPasswordImageView'");
    target.clearPasswordImageView = finder.castView(view, R.id.img_clear_pw, "field 'clearPasswordImageView'");
    view = finder.findRequiredView(source, R.id.cb_show_password, "field 'showPasswordCheckBox' and method 'showPasswordClicked'");
    target.showPasswordCheckBox = finder.castView(view, R.id.cb_show_password, "field 'showPasswordCheckBox'");
    // The check box flips its checked state itself when clicked; the handler only reads that new
    // state to choose how the password is displayed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShowPasswordClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_read_and_agree, "field 'readAndAgreeCheckBox' and method 'readAgreeClicked'");
    target.readAndAgreeCheckBox = finder.castView(view, R.id.cb_read_and_agree, "field 'readAndAgreeCheckBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReadAgreeClicked();
      }
    });
  }

  /**
   * Nulls each of the ten fields that bind set, in the same order; nothing here touches the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.registerUserEditText = null;
    target.verificationEditText = null;
    target.passwordEditText = null;
    target.nextTextView = null;
    target.xbhAgreementTextView = null;
    target.getVerificationTextView = null;
    target.clearUserIdImageView = null;
    target.clearPasswordImageView = null;
    target.showPasswordCheckBox = null;
    target.readAndAgreeCheckBox = null;
  }
}
