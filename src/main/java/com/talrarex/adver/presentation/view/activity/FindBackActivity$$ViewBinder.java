/*
 * Connects a FindBackActivity's fields to its password-reset layout. bind finds each of the six
 * required views by id in the source and casts it into the matching field. For the done button,
 * the get-code button and the show-password checkbox it also attaches a debounced listener that
 * calls doneFind, getVerificationClicked or showPasswordClicked respectively. unbind nulls the
 * same six fields. The quoted strings are used only to name the field in ButterKnife's error when
 * a view is missing or of the wrong type.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class FindBackActivity$$ViewBinder<T extends FindBackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_email_find_back, "field 'registerUserEditText'");
    target.emailEditText = finder.castView(view, R.id.edit_email_find_back, "field 'registerUserEditText'");
    view = finder.findRequiredView(source, R.id.edit_verification_code_find_back, "field 'verificationEditText'");
    target.verificationEditText = finder.castView(view, R.id.edit_verification_code_find_back, "field 'verificationEditText'");
    view = finder.findRequiredView(source, R.id.edit_password_find_back, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.edit_password_find_back, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.tv_done_find_back, "field 'doneTextView' and method 'doneFind'");
    target.doneTextView = finder.castView(view, R.id.tv_done_find_back, "field 'doneTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doneFind();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_verification_code_find_back, "field 'getVerificationTextView' and method 'getVerificationClicked'");
    target.getVerificationTextView = finder.castView(view, R.id.tv_get_verification_code_find_back, "field 'getVerificationTextView'");
    // Each debounced listener drops taps that arrive before it re-arms, so a double tap calls
    // getVerificationClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getVerificationClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_show_password_find_back, "field 'showPasswordCheckBox' and method 'showPasswordClicked'");
    target.showPasswordCheckBox = finder.castView(view, R.id.cb_show_password_find_back, "field 'showPasswordCheckBox'");
    // The checkbox has already toggled when its click listener runs, so showPasswordClicked reads
    // the new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showPasswordClicked();
      }
    });
  }

  /**
   * Clears the references so the views can be released with the activity; the listeners set on
   * them are left in place.
   */
  @Override public void unbind(T target) {
    target.emailEditText = null;
    target.verificationEditText = null;
    target.passwordEditText = null;
    target.doneTextView = null;
    target.getVerificationTextView = null;
    target.showPasswordCheckBox = null;
  }
}
