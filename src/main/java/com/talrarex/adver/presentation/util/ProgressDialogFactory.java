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

}
