/*
 * Callbacks for saving a new screen: a result code, messages, and a Context.
 */
package com.talrarex.adver.presentation.view;

import android.content.Context;

public interface NewScreenView {
    void onSaveResult(boolean success, int code);
    Context getContext();
    void showMessage(String value);
}
