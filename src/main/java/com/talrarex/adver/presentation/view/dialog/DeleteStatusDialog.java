/*
 * Asks the user to confirm a deletion, with the caller's message filled into the title. A checkbox
 * records its state as the string "1" or "0", and the Confirm button passes that string to the
 * registered listener. Close dismisses the dialog, and every dismissal releases the bound views.
 */
package com.talrarex.adver.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.showmaker.R;

public class DeleteStatusDialog extends Dialog {
    @Bind(R.id.checkbox)
    CheckBox checkBox;
    @Bind(R.id.tv_title)
    TextView title;
    /**
     * Stays "0" until the checkbox is toggled, then mirrors it: "1" when checked, "0" when
     * unchecked. onConfirm receives it unchanged.
     */
    String checkState = "0";
    private DeleteStatusListener listener;
    private String message;

    public DeleteStatusDialog(Context context, String message) {
        super(context, R.style.MySimpleDialog);
        // The back key can cancel the dialog, but a tap outside it cannot.
        setCancelable(true);
        this.message = message;
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.tv_confirm)
    void confirm() {
        // Without a listener a confirm tap does nothing, and this method never dismisses the
        // dialog itself.
        if (listener != null) {
            listener.onConfirm(checkState);
        }
    }

    public void setListener(DeleteStatusListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_close)
    void close() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.del_status_layout_dialog);
        ButterKnife.bind(this);
        // The title's layout text acts as a format template: with a template "Delete %s?" and
        // message "A", the title would read "Delete A?".
        String text = String.format(title.getText().toString(), message);
        title.setText(text);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.e("DeleteStatusDialog", "=======b===" + b);
                checkState = b ? "1" : "0";

            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Unbinding on dismiss nulls checkBox and title, so nothing may touch them after
                // the dialog closes.
                ButterKnife.unbind(DeleteStatusDialog.this);

            }
        });

    }

    public interface DeleteStatusListener {
        /**
         * mode is the checkState string, "1" if the box was checked at confirm time, otherwise
         * "0".
         */
        void onConfirm(String mode);
    }

}
