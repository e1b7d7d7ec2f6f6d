package com.talrarex.adver.presentation.util;

import android.content.Context;
import android.widget.Toast;

import com.talrarex.showmaker.R;

/**
 * Shows short toasts through one shared Toast, so a new message replaces the one on screen.
 */
public class ToastUtils {

    private static Toast toast;

    public static void setToastToShow(Context context, String message) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    public static void setToastToShow(Context context, int resId) {
        setToastToShow(context, context.getString(resId));
    }

    /**
     * Shows the message for a server result code (see ErrorCodeUtils); codes it does not know
     * show the generic error message.
     */
    public static void reusltCode(Context context, int code) {
        int resId = ErrorCodeUtils.getErrorCodeStr(code);
        setToastToShow(context, resId == -1000 ? R.string.exception_message_generic : resId);
    }

    /**
     * Hides the current toast, if any.
     */
    public static void cleanToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
