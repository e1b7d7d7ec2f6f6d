/*
 * Supplies its dialog from onCreateDialog, so the DialogFragment machinery builds it again when
 * the fragment is recreated.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.talrarex.showmaker.R;

/**
 * A spinner with "Locating…" shown while the device's position is looked up.
 */
public class LoadDialogFragment extends DialogFragment {

    public static LoadDialogFragment newInstance() {
        return new LoadDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.ui_locating));
        // Only outside taps are blocked; setCancelable is not called, so the back key can still
        // cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
