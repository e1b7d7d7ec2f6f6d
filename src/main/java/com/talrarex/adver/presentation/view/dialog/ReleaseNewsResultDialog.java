/*
 * Summarises a news release as two sections, success and failure. Each section shows its text only
 * when that text is non-empty and is hidden otherwise. The title comes from a string resource. OK
 * dismisses the dialog, and dismissal unbinds the views.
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

import com.talrarex.showmaker.R;

public class ReleaseNewsResultDialog extends Dialog {

    @Bind(R.id.ll_success_screen)
    LinearLayout successScreen;
    @Bind(R.id.tv_success_screen_list)
    TextView successList;
    @Bind(R.id.ll_fail_screen)
    LinearLayout failScreen;
    @Bind(R.id.tv_fail_screen_list)
    TextView failList;
    @Bind(R.id.tv_title)
    TextView title;
    /**
     * Kept to resolve the title string resource when the content is set up.
     */
    private Context context;
    private String successText, failText;

    public ReleaseNewsResultDialog(Context context, String successText, String failText) {
        super(context, R.style.MySimpleDialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.successText = successText;
        this.failText = failText;
    }

    /**
     * Must run after ButterKnife.bind, since it dereferences every bound view.
     */
    private void setupContent() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // After this, the bound fields are null.
                ButterKnife.unbind(ReleaseNewsResultDialog.this);
            }
        });
        title.setText(context.getString(R.string.news_result_dialog_title));
        // A null or empty text hides its whole section with GONE, which also frees its layout
        // space. For example, successText "" and failText "X" leave only the failure block showing
        // "X".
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
        // The dismiss triggers the unbind listener set in setupContent.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_result_layout_dialog);
        ButterKnife.bind(this);
        // The order matters: the layout, then binding, then content, because setupContent needs
        // the bound views.
        setupContent();
    }

}
