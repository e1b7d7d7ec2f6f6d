/*
 * Connects a FeedbackActivity's view fields to the inflated layout. bind looks up each required
 * view by resource id in the source, casts it to the field's type and stores it. It also gives the
 * toolbar done view a debounced click listener that calls submit. unbind nulls the same six fields
 * so the target stops holding the views. The quoted strings name the field or method in the error
 * ButterKnife raises when a view is missing or has the wrong type.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_root, "field 'root'");
    target.root = finder.castView(view, R.id.feedback_root, "field 'root'");
    view = finder.findRequiredView(source, R.id.toolbar_done, "field 'done' and method 'submit'");
    target.done = finder.castView(view, R.id.toolbar_done, "field 'done'");
    // The debounced listener ignores taps that arrive before it re-arms, so a quick double tap
    // calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedbackContent'");
    target.feedbackContent = finder.castView(view, R.id.feedback_content, "field 'feedbackContent'");
    view = finder.findRequiredView(source, R.id.feedback_contact, "field 'feedbackContact'");
    target.feedbackContact = finder.castView(view, R.id.feedback_contact, "field 'feedbackContact'");
    view = finder.findRequiredView(source, R.id.char_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.char_indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.root = null;
    target.done = null;
    target.title = null;
    target.feedbackContent = null;
    target.feedbackContact = null;
    target.indicator = null;
  }
}
