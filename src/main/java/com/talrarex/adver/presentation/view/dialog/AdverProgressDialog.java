/*
 * Shows a styled loading dialog whose single text view displays the message passed in at
 * construction, and can forward the Back key to a chosen activity. The message is only written
 * into the layout when onCreate runs, so it has to be supplied before the dialog is shown.
 */
package com.talrarex.adver.presentation.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.talrarex.adver.presentation.R;

public class AdverProgressDialog extends Dialog {

    private Activity activity;
    private String   content;
    private Activity cancelActivity;

    /**
     * Keeps the dialog open when the user touches outside it; the three-argument constructor lets
     * the caller choose this instead.
     */
    public AdverProgressDialog(Activity activity, String content) {
        super(activity, R.style.ProgressDialog);
        this.activity = activity;
        this.content = content;
        this.setCanceledOnTouchOutside(false);
    }

    public AdverProgressDialog(Activity activity, String content, boolean isOutSideCancel) {
        super(activity, R.style.ProgressDialog);
        this.activity = activity;
        this.content = content;
        this.setCanceledOnTouchOutside(isOutSideCancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pop_progress);
        TextView tv_loading = (TextView) this.findViewById(R.id.tv_loading);
        tv_loading.setText(content);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown = false;
        // When a cancel activity is set, Back cancels this dialog, replays Back on that activity
        // and reports the key as handled. With none set, the base Dialog handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && cancelActivity != null) {
            this.cancel();
            cancelActivity.onBackPressed();
            isKeyDown = true;
        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

    /**
     * Passing null restores the default Back handling.
     */
    public void setCancelActivity(Activity cancelActivity) {
        this.cancelActivity = cancelActivity;
    }

}
