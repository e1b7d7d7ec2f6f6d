/*
 * Reports a failed release and offers OK or Resend. Each button records which choice was made in
 * resendRequested and then dismisses. The dismiss listener reads that flag and calls back into the
 * hosting context: resend goes to DialogClickView.reSendProgram, and anything else goes to
 * WebEditView2_1.reFreshGroupId.
 */
package com.talrarex.adver.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.view.DialogClickView;
import com.talrarex.adver.presentation.view.WebEditView2_1;
import com.talrarex.showmaker.R;

public class ReleaseFaildDialog extends Dialog {

    /**
     * Defaults to false, so a dismissal by the back key takes the refresh branch, just as OK does.
     */
    boolean resendRequested;
    Context context;

    public ReleaseFaildDialog(Context context) {
        super(context, R.style.MySimpleDialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 绑定dialog的dismiss事件
     */
    private void bindDismissListener() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The context is only notified when it implements the matching type; otherwise the
                // dismissal has no side effect.
                if (resendRequested) {
                    if (context != null && (context instanceof DialogClickView)) {
                        ((DialogClickView) context).reSendProgram();
                    }
                } else {
                    if (context != null && (context instanceof WebEditView2_1)) {
                        ((WebEditView2_1) context).reFreshGroupId();
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_close)
    void okClick() {
        // The flag must be set before dismiss(), because the dismiss listener reads it
        // synchronously.
        resendRequested = false;
        dismiss();
    }

    @OnClick(R.id.tv_resend)
    void resendClick(View view) {
        resendRequested = true;
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_faild_layout_dialog);
        ButterKnife.bind(this);
        // The listener is installed only when the dialog is first created, so its callbacks depend
        // on onCreate having run.
        bindDismissListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Views are released when the window detaches rather than on dismiss.
        ButterKnife.unbind(this);
    }
}
