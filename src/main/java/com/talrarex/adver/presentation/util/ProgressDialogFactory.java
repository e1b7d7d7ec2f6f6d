package com.talrarex.adver.presentation.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Creates and shows a progress dialog with a message; the caller keeps it and dismisses it.
 */
public class ProgressDialogFactory {

    public static ProgressDialog create(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static ProgressDialog createDialog(Context context, String message) {
        return create(context, message);
    }

    public static ProgressDialog show(Context context, String message) {
        return create(context, message);
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        return create(context, message);
    }
}
