/*
 * Shows a release's results as success and failure sections. Each section is visible only when its
 * text is non-empty. When the dialog was opened from a WebActivity2, dismissing it asks that
 * activity to refresh after the release. The dismiss listener then unbinds the views.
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

import com.talrarex.adver.presentation.view.WebEditView2_1;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.showmaker.R;

public class ReleaseResultDialog extends Dialog {

    @Bind(R.id.ll_success_screen)
    LinearLayout successScreen;
    @Bind(R.id.tv_success_screen_list)
    TextView successList;
    @Bind(R.id.ll_fail_screen)
    LinearLayout failScreen;
    @Bind(R.id.tv_fail_screen_list)
    TextView failList;
    /**
     * Non-null only when the constructing context was a WebActivity2; otherwise dismissal triggers
     * no refresh.
     */
    WebEditView2_1 editView;
    private String successText, failText;

    /**
     * Must be called after binding, because it writes to the bound views.
     */
    private void setupContent() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (editView != null && (editView instanceof WebActivity2)) {
                    editView.refreshAfterRelease();
                }
                // The refresh runs before unbinding, so it happens while the views are still
                // bound.
                ButterKnife.unbind(ReleaseResultDialog.this);
            }
        });
        // Null or empty text hides the section with GONE. For example, successText "a,b" and
        // failText null show only the success block.
        if (successText != null && !successText.isEmpty()) {
            successList.setText(successText);
            successScreen.setVisibility(View.VISIBLE);
        } else {
            successScreen.setVisibility(View.GONE);
        }
        if (failText != null && !failText.isEmpty()) {
            failList.setText(failText);
            failScreen.setVisibility(View.VISIBLE);
        } else {
            failScreen.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_positive)
    void okClick() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_result_layout_dialog);
        ButterKnife.bind(this);
        // setupContent comes after bind, because it needs the view fields filled.
        setupContent();
    }

    public ReleaseResultDialog(Context context, String successText, String failText) {
        // Unlike the other dialogs here, this one uses the default dialog theme and keeps the
        // default cancel behaviour.
        super(context);
        this.successText = successText;
        this.failText = failText;
        // Any other context leaves editView null, which disables the refresh on dismiss.
        if (context instanceof WebActivity2) {
            editView = (WebActivity2) context;
        }
    }

}
