/*
 * Connects a ReleaseResultDialog to its layout. It binds the success and failure containers and
 * their list text views into the dialog's fields, and sends taps on the positive view to
 * okClick().
 */
package com.talrarex.adver.presentation.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class ReleaseResultDialog$$ViewBinder<T extends com.talrarex.adver.presentation.view.dialog.ReleaseResultDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T dialog, Object source) {
        View view;
        // Any missing id makes findRequiredView fail with the quoted name; castView converts each
        // view to its field's type.
        view = finder.findRequiredView(source, R.id.ll_success_screen, "field 'll_success_screen'");
        dialog.successScreen = finder.castView(view, R.id.ll_success_screen, "field 'll_success_screen'");

        view = finder.findRequiredView(source, R.id.tv_success_screen_list, "field 'tv_success_list'");
        dialog.successList = finder.castView(view, R.id.tv_success_screen_list, "field 'tv_success_list'");

        view = finder.findRequiredView(source, R.id.ll_fail_screen, "field 'll_fail_screen'");
        dialog.failScreen = finder.castView(view, R.id.ll_fail_screen, "field 'll_fail_screen'");
        view = finder.findRequiredView(source, R.id.tv_fail_screen_list, "field 'tv_fail_list'");
        dialog.failList = finder.castView(view, R.id.tv_fail_screen_list, "field 'tv_fail_list'");


        // The quoted method name only labels the error message; the listener actually calls
        // okClick.
        view = finder.findRequiredView(source, R.id.tv_positive, "method 'OKClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                // Rapid double taps are debounced into one call.
                dialog.okClick();
            }
        });
    }

    /**
     * Nulls the four bound views; the button listener stays attached.
     */
    @Override public void unbind(T dialog) {
        dialog.successScreen = null;
        dialog.successList = null;
        dialog.failScreen = null;
        dialog.failList = null;
    }
}
