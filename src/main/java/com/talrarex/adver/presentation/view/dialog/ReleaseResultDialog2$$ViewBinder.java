/*
 * Binds ReleaseResultDialog2's result views and its two buttons once the dialog has its content
 * view. bind looks up each required view by id in the given source, casts it, and stores it in the
 * dialog's package-private fields. It also wires the close and send buttons to the dialog's
 * handlers, and unbind clears the four view fields.
 */
package com.talrarex.adver.presentation.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class ReleaseResultDialog2$$ViewBinder<T extends ReleaseResultDialog2> implements ButterKnife.ViewBinder<T> {

	 @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object obj) {
        target.successLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_success_screen, "field 'll_success_screen'"), R.id.ll_success_screen, "field 'll_success_screen'");
        target.successListText = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_success_screen_list, "field 'tv_success_list'"), R.id.tv_success_screen_list, "field 'tv_success_list'");
        target.failLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_fail_screen, "field 'll_fail_screen'"), R.id.ll_fail_screen, "field 'll_fail_screen'");
        target.failListText = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_fail_screen_list, "field 'tv_fail_list'"), R.id.tv_fail_screen_list, "field 'tv_fail_list'");
        ((View) finder.findRequiredView(obj, R.id.tv_close, "method 'OKClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onCloseClick();
            }
        });
        ((View) finder.findRequiredView(obj, R.id.tv_send_data, "method 'sendDataClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onSendClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the click listeners stay attached to their views.
        target.successLayout = null;
        target.successListText = null;
        target.failLayout = null;
        target.failListText = null;
    }
}
