package com.talrarex.adver.presentation.util;

import android.util.Log;

/**
 * Reports the result of a payment. No payment SDK is part of the app, so the result is only logged.
 */
public class PayUtils {

    private static final String TAG = "PayUtils";

    public static void succeedPay() {
        Log.i(TAG, "payment succeeded");
    }

    public static void faildPay() {
        Log.i(TAG, "payment failed");
    }
}
