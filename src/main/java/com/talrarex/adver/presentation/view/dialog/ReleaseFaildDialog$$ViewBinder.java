/*
 * Attaches debounced click listeners for a ReleaseFaildDialog: the close view calls okClick() and
 * the resend view calls resendClick(view). No view fields are bound.
 */
package com.talrarex.adver.presentation.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class ReleaseFaildDialog$$ViewBinder<T extends com.talrarex.adver.presentation.view.dialog.ReleaseFaildDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T dialog, Object source) {

        ((View) finder.findRequiredView(source, R.id.tv_close, "method 'OKClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Repeated fast taps are dropped, so okClick runs once per burst.
                        dialog.okClick();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_resend, "method 'reSendClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view
                    ) {
                        // The tapped view is passed through, although resendClick ignores it.
                        dialog.resendClick(view);
                    }
                });
    }

    /**
     * Nothing was stored on the dialog, so there is nothing to clear.
     */
    @Override public void unbind(T target) {
    }
}
