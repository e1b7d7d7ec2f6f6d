/*
 * Connects a DeleteStatusDialog to its inflated layout. It looks up the checkbox and title views
 * by id and stores them in the dialog's fields. It also attaches click listeners to the confirm
 * and close views, which call the dialog's confirm() and close().
 */
package com.talrarex.adver.presentation.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class DeleteStatusDialog$$ViewBinder<T extends com.talrarex.adver.presentation.view.dialog.DeleteStatusDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T dialog, Object source) {

        // findRequiredView fails when the layout lacks the id, and the quoted text names the
        // member in that error; castView then converts the view to the field's type.
        dialog.checkBox = finder.castView((View)finder.findRequiredView(source,R.id.checkbox,"field 'checkBox'"),R.id.checkbox,"field 'checkBox'");
        dialog.title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        ((View) finder.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The debouncing listener ignores repeated taps that arrive in quick
                        // succession before forwarding to confirm().
                        dialog.confirm();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_close, "method 'closeClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        dialog.close();
                    }
                });
    }

    /**
     * Only the two view fields are cleared; the click listeners stay attached to their views.
     */
    @Override public void unbind(T dialog) {
        dialog.checkBox = null;
        dialog.title = null;
    }
}
