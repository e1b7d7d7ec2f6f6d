/*
 * Wires the toolbar "done" view into an ActivityScreenName: bind looks the view up, stores it in
 * doneTextView and sends its clicks to onDoneClicked through a debouncing listener, while unbind
 * clears that field.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class ActivityScreenName$$ViewBinder<T extends ActivityScreenName> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no toolbar_done view, and the description
        // string is only used in that error message.
        view = finder.findRequiredView(source, R.id.toolbar_done, "field 'nextTextView' and method 'nextClicked'");
        target.doneTextView = finder.castView(view, R.id.toolbar_done, "field 'nextTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDoneClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        target.doneTextView = null;
    }
}
