/*
 * Forwards a click on the star button to the bound holder's starModel; ButterKnife's
 * DebouncingOnClickListener base class decides when doClick runs, ahead of the holder's own timing
 * check.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoughtTemplateListAdapter$ViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final BoughtTemplateListAdapter$ViewHolder$$ViewBinder binder;

  final BoughtTemplateListAdapter.ViewHolder holder;

  BoughtTemplateListAdapter$ViewHolder$$ViewBinder$1(BoughtTemplateListAdapter$ViewHolder$$ViewBinder binder, BoughtTemplateListAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.starModel();
  }
}
