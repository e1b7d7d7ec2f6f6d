/*
 * Modal dialog that reports which items were released and which failed, built from two
 * preformatted strings. The constructor stores the texts and the host context. onCreate inflates
 * the layout and binds the views, then init fills them and installs a dismiss hook. Either button
 * dismisses the dialog. When the host is a WebActivity2, the dismiss hook clears its send results
 * and refreshes its group id; in every case it then unbinds the views.
 */
package com.talrarex.adver.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.view.DialogClickView;
import com.talrarex.adver.presentation.view.WebEditView2_1;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.showmaker.R;

public class ReleaseResultDialog2 extends Dialog {

    private Context context;

    @Bind(R.id.ll_success_screen)
    LinearLayout successLayout;
    @Bind(R.id.tv_success_screen_list)
    TextView successListText;
    @Bind(R.id.ll_fail_screen)
    LinearLayout failLayout;
    @Bind(R.id.tv_fail_screen_list)
    TextView failListText;

    private String successText;
    private String failText;

    /**
     * Set only when the host context is a WebActivity2; otherwise it stays null and the dismiss
     * hook leaves the host alone.
     */
    WebEditView2_1    editView;

    public ReleaseResultDialog2(Context context, String successText, String failText) {
        super(context, R.style.MySimpleDialog);
        this.context = context;
        this.successText = successText;
        this.failText = failText;

        if (context instanceof WebActivity2){
            editView = (WebActivity2)context;
        }

        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * A null or empty text hides its whole section, so passing two empty strings leaves both
     * sections gone.
     */
    private void updateViews() {
        if (successText != null && !successText.isEmpty()) {
            successListText.setText(successText);
            successLayout.setVisibility(View.VISIBLE);
        } else {
            successLayout.setVisibility(View.GONE);
        }

        if (failText != null && !failText.isEmpty()) {
            failListText.setText(failText);
            failLayout.setVisibility(View.VISIBLE);
        } else {
            failLayout.setVisibility(View.GONE);
        }
    }

    private void init() {
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (editView != null && editView instanceof WebActivity2){
                    editView.clearSendResultList();
                    editView.reFreshGroupId();
                }
                // Unbinding here nulls the view fields, so updateViews must not run after
                // dismissal.
                ButterKnife.unbind(ReleaseResultDialog2.this);
            }
        });

        updateViews();
    }

    @OnClick(R.id.tv_close)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.tv_send_data)
    void onSendClick(View view) {
        // The host navigates only if it implements DialogClickView; the dialog is dismissed either
        // way.
        if (context != null && context instanceof DialogClickView) {
            ((DialogClickView) context).toSendStatusActivity();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_succeed_layout_dialog);
        // Binding must follow setContentView so the ids resolve, and must precede init, which
        // reads the bound views.
        ButterKnife.bind(this);
        init();
    }

}
