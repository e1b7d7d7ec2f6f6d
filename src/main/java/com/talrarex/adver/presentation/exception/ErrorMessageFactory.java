package com.talrarex.adver.presentation.exception;

import android.content.Context;

import com.talrarex.showmaker.R;

import java.io.IOException;

/**
 * Turns an exception a use case reported into a message for the user: network failures (any
 * IOException) give the internet error message, everything else the generic one.
 */
public class ErrorMessageFactory {

    public static String create(Context context, Exception exception) {
        if (exception instanceof IOException) {
            return context.getString(R.string.internet_error);
        }
        return context.getString(R.string.exception_message_generic);
    }
}
