/*
 * Wires the main screen's views into a MainActivity: bind looks up each bound view by id in the
 * given source through the Finder, casts it to the field's type and stores it on the target. The
 * four tab views also get click listeners that forward to the activity's handlers. unbind clears
 * the same six fields so the activity stops holding views after teardown, but it leaves the
 * listeners on the views.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message built from the description string when the id is
    // absent, so a layout lacking any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.tab_me, "field 'tab_me' and method 'navMeClicked'");
    target.tabMe = finder.castView(view, R.id.tab_me, "field 'tab_me'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs navMeClicked once; the other three tabs behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navMeClicked(p0);
      }
    });
    // red_tv and navigation_bar are bound as fields only and get no listener.
    target.redTv = finder.castView(finder.findRequiredView(source, R.id.red_tv, "field 'red_tv'"), R.id.red_tv, "field 'red_tv'");
    view = finder.findRequiredView(source, R.id.tab_program, "field 'tab_program' and method 'navProgramClicked'");
    target.tabProgram = finder.castView(view, R.id.tab_program, "field 'tab_program'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navProgramClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_screen, "field 'tab_screen' and method 'navScreenClicked'");
    target.tabScreen = finder.castView(view, R.id.tab_screen, "field 'tab_screen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navScreenClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_news, "field 'tab_news' and method 'newsClicked'");
    target.tabNews = finder.castView(view, R.id.tab_news, "field 'tab_news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.newsClicked(p0);
      }
    });
    target.navigationBar = finder.castView(finder.findRequiredView(source, R.id.navigation_bar, "field 'layout_nav_bar'"), R.id.navigation_bar, "field 'layout_nav_bar'");
  }

  @Override public void unbind(T target) {
    target.tabMe = null;
    target.redTv = null;
    target.tabProgram = null;
    target.tabScreen = null;
    target.tabNews = null;
    target.navigationBar = null;
  }
}
