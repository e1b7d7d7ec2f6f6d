package com.talrarex.adver.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrarex.showmaker.R;

/**
 * Tells the user that none of their screens is online, with a single button that closes it.
 */
public class SimpleDialog2 extends Dialog {

    public SimpleDialog2(Context context) {
        super(context, R.style.MySimpleDialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout of SimpleDialog, showing only the message and the positive button.
        setContentView(R.layout.simple_dialog_layout);
        findViewById(R.id.tv_title).setVisibility(View.GONE);
        findViewById(R.id.tv_error).setVisibility(View.GONE);
        findViewById(R.id.edit_info).setVisibility(View.GONE);
        findViewById(R.id.tv_negative).setVisibility(View.GONE);
        TextView content = (TextView) findViewById(R.id.tv_content);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.ui_no_online_screen);
        TextView positive = (TextView) findViewById(R.id.tv_positive);
        positive.setText(android.R.string.ok);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
