/*
 * Puts the settings screen's layout views into the activity's fields and sends clicks on eight of
 * the rows to the activity's handler methods. bind finds each view by id in the source and casts
 * it to the field's type. For clickable rows it then attaches a listener that calls the matching
 * handler on the target. unbind clears the same thirteen fields. bind must run after the
 * activity's layout is set, because every lookup is required.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.adver.presentation.view.widget.ComponentLayout;
import com.talrarex.showmaker.R;

public class ScreenSettingActivity$$ViewBinder<T extends com.talrarex.adver.presentation.view.activity.ScreenSettingActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, so each click listener has to be attached to
    // the view just found before the next lookup reassigns it.
    View view;
    // findRequiredView fails with the given description when the source has no view with this id,
    // so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.rootLayout = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.screen_setting_name, "field 'mScreenName' and method 'modifyScreenName'");
    target.mScreenName = finder.castView(view, R.id.screen_setting_name, "field 'mScreenName'");
    // The listener captures the final target and calls the handler on that same instance;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.modifyScreenName();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_setting_percentage, "field 'mScreenPercentage' and method 'modifyPercentage'");
    target.mScreenPercentage = finder.castView(view, R.id.screen_setting_percentage, "field 'mScreenPercentage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.modifyPercentage();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_setting_timing_shutdown, "field 'mScreenTiming' and method 'timingShutdown'");
    target.mScreenTiming = finder.castView(view, R.id.screen_setting_timing_shutdown, "field 'mScreenTiming'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.timingShutdown();
        }
      });
    // The play row gets a field but no click listener here, unlike its neighbours.
    view = finder.findRequiredView(source, R.id.screen_setting_play, "field 'mScreenPlay'");
    target.mScreenPlay = finder.castView(view, R.id.screen_setting_play, "field 'mScreenPlay'");
    view = finder.findRequiredView(source, R.id.screen_setting_update, "field 'mScreenUpdate' and method 'updateScreen'");
    target.mScreenUpdate = finder.castView(view, R.id.screen_setting_update, "field 'mScreenUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.updateScreen();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_setting_format, "field 'mScreenFormat' and method 'formatScreen'");
    target.mScreenFormat = finder.castView(view, R.id.screen_setting_format, "field 'mScreenFormat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.formatScreen();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_setting_shutdown, "field 'mScreenShutdown' and method 'shutdownScreen'");
    target.mScreenShutdown = finder.castView(view, R.id.screen_setting_shutdown, "field 'mScreenShutdown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shutdownScreen();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_setting_restart, "field 'mScreenRestart' and method 'restartScreen'");
    target.mScreenRestart = finder.castView(view, R.id.screen_setting_restart, "field 'mScreenRestart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.restartScreen();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_setting_delete, "field 'mScreenDelete' and method 'deleteScreen'");
    target.mScreenDelete = finder.castView(view, R.id.screen_setting_delete, "field 'mScreenDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deleteScreen();
        }
      });
    // The last three layouts are bound as plain fields with no listeners.
    view = finder.findRequiredView(source, R.id.update_layout, "field 'update_layout'");
    target.updateLayout = finder.castView(view, R.id.update_layout, "field 'update_layout'");
    view = finder.findRequiredView(source, R.id.restart_layout, "field 'restart_layout'");
    target.restartLayout = finder.castView(view, R.id.restart_layout, "field 'restart_layout'");
    view = finder.findRequiredView(source, R.id.chang_ret_layout, "field 'chang_ret_layout'");
    target.changRetLayout = finder.castView(view, R.id.chang_ret_layout, "field 'chang_ret_layout'");
  }

  @Override
  public void unbind(T target) {
    target.rootLayout = null;
    target.mScreenName = null;
    target.mScreenPercentage = null;
    target.mScreenTiming = null;
    target.mScreenPlay = null;
    target.mScreenUpdate = null;
    target.mScreenFormat = null;
    target.mScreenShutdown = null;
    target.mScreenRestart = null;
    target.mScreenDelete = null;
    target.updateLayout = null;
    target.restartLayout = null;
    target.changRetLayout = null;
  }
}
