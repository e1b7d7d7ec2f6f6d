/*
 * Connects a ReleaseNewsResultDialog to its layout. It binds the success and failure containers,
 * their list text views and the title into the dialog's fields, then routes taps on the positive
 * view to okClick().
 */
package com.talrarex.adver.presentation.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class ReleaseNewsResultDialog$$ViewBinder<T extends com.talrarex.adver.presentation.view.dialog.ReleaseNewsResultDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T dialog, Object source) {
        View view;
        // Each lookup fails with the quoted member name if the id is missing from the layout, so
        // the layout must contain all five views and the button.
        view = finder.findRequiredView(source, R.id.ll_success_screen, "field 'll_success_screen'");
        dialog.successScreen = finder.castView(view, R.id.ll_success_screen, "field 'll_success_screen'");

        view = finder.findRequiredView(source, R.id.tv_success_screen_list, "field 'tv_success_list'");
        dialog.successList = finder.castView(view, R.id.tv_success_screen_list, "field 'tv_success_list'");

        view = finder.findRequiredView(source, R.id.ll_fail_screen, "field 'll_fail_screen'");
        dialog.failScreen = finder.castView(view, R.id.ll_fail_screen, "field 'll_fail_screen'");
        view = finder.findRequiredView(source, R.id.tv_fail_screen_list, "field 'tv_fail_list'");
        dialog.failList = finder.castView(view, R.id.tv_fail_screen_list, "field 'tv_fail_list'");

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        dialog.title = finder.castView(view, R.id.tv_title, "field 'tv_title'");

        // The debouncing listener collapses rapid repeated taps into one okClick call.
        view = finder.findRequiredView(source, R.id.tv_positive, "method 'OKClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                dialog.okClick();
            }
        });
    }

    /**
     * Clears all five bound view fields; the click listener on the positive view is left in place.
     */
    @Override public void unbind(T dialog) {
        dialog.successScreen = null;
        dialog.successList = null;
        dialog.failScreen = null;
        dialog.failList = null;
        dialog.title = null;
    }
}
