/*
 * A callback with no arguments that signals a finished blur.
 */
package com.talrarex.adver.presentation.util.qclCopy;

public interface OnBlurCompleteListener {
    void onBlurComplete();
}
