/*
 * Click listener that the generated binder puts on a store row's star button. It keeps the binder
 * and the holder it was built for, and doClick hands each click it receives to that holder's
 * onStarButtonClick.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreTemplateListAdapter$ViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    final StoreTemplateListAdapter$ViewHolder$$ViewBinder binder;
    final StoreTemplateListAdapter.ViewHolder holder;

    StoreTemplateListAdapter$ViewHolder$$ViewBinder$1(StoreTemplateListAdapter$ViewHolder$$ViewBinder binder, StoreTemplateListAdapter.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onStarButtonClick();
    }
}
