/*
 * Attaches the views of SendStatusActivity's layout to its fields, sends their clicks to its
 * handler methods, and clears those fields again. bind looks up each view by resource id in source
 * through the finder and casts it to the field's type. For each of the six clickable views it also
 * installs a DebouncingOnClickListener that calls the matching target method. The quoted strings
 * describe each lookup for ButterKnife's error message when a view is missing or has the wrong
 * type. unbind nulls all twelve fields that bind set, so the activity keeps no view references
 * afterwards.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrarex.showmaker.R;

public class SendStatusActivity$$ViewBinder<T extends SendStatusActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView fails instead of returning null when the id is absent, so every field set
      // here is non-null once bind returns.
      target.rootLinear = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.root_linear, "field \'root_linear\'"), R.id.root_linear, "field \'root_linear\'");
      // A clickable view is looked up once into view and used for both the field cast and its
      // listener. view is reassigned for each later clickable view, so every listener calls
      // through target rather than capturing view.
      View view = (View)finder.findRequiredView(source, R.id.status_back, "field \'status_back\' and method \'backClick\'");
      target.statusBack = (ImageView)finder.castView(view, R.id.status_back, "field \'status_back\'");
      // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
      // has been posted back to the main thread, so a fast double tap reaches the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onBackClick(clicked);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.status_del_cancle, "field \'status_del_cancle\' and method \'cancleClick\'");
      target.statusDelCancel = (ImageView)finder.castView(view, R.id.status_del_cancle, "field \'status_del_cancle\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onCancelSelectClick(clicked);
         }
      });
      target.programToolbarTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.program_toolbar_title, "field \'program_toolbar_title\'"), R.id.program_toolbar_title, "field \'program_toolbar_title\'");
      view = (View)finder.findRequiredView(source, R.id.toolbar_edite, "field \'toolbar_edite\' and method \'editeClick\'");
      target.toolbarEdit = (TextView)finder.castView(view, R.id.toolbar_edite, "field \'toolbar_edite\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onEditClick(clicked);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.status_del_select_tv, "field \'status_del_select_tv\' and method \'delSelectClickk\'");
      target.statusDelSelectTv = (TextView)finder.castView(view, R.id.status_del_select_tv, "field \'status_del_select_tv\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onSelectAllClick(clicked);
         }
      });
      target.rlProgress = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_progress, "field \'rl_progress\'"), R.id.rl_progress, "field \'rl_progress\'");
      view = (View)finder.findRequiredView(source, R.id.rl_retry, "field \'rl_retry\' and method \'retry\'");
      target.rlRetry = (RelativeLayout)finder.castView(view, R.id.rl_retry, "field \'rl_retry\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onRetryClick(clicked);
         }
      });
      target.pullToRefresh = (PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, R.id.pullToRefresh, "field \'pullToRefreshListView\'"), R.id.pullToRefresh, "field \'pullToRefreshListView\'");
      view = (View)finder.findRequiredView(source, R.id.program_delete, "field \'program_delete\' and method \'delLayoutClick\'");
      target.programDelete = (RelativeLayout)finder.castView(view, R.id.program_delete, "field \'program_delete\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onDeleteClick(clicked);
         }
      });
      target.deleteText = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.delete_text, "field \'delete_text\'"), R.id.delete_text, "field \'delete_text\'");
      target.isemptyLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.isempty_layout, "field \'isempty_layout\'"), R.id.isempty_layout, "field \'isempty_layout\'");
   }

   @Override
   public void unbind(T target) {
      // SendStatusActivity calls ButterKnife.unbind from onDestroy. After that, any code that
      // reads these fields gets null.
      target.rootLinear = null;
      target.statusBack = null;
      target.statusDelCancel = null;
      target.programToolbarTitle = null;
      target.toolbarEdit = null;
      target.statusDelSelectTv = null;
      target.rlProgress = null;
      target.rlRetry = null;
      target.pullToRefresh = null;
      target.programDelete = null;
      target.deleteText = null;
      target.isemptyLayout = null;
   }
}
