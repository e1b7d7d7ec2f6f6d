/*
 * Binds the dialog's required list view from its layout and clears it on unbind; a layout without
 * that id fails when binding.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

public class IndustryCategoryDialogFragment$$ViewBinder<T extends IndustryCategoryDialogFragment> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    }

    @Override
    public void unbind(T t) {
        t.listView = null;
    }
}
