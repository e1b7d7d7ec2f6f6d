package com.talrarex.adver.presentation.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MeFragment$4 extends BroadcastReceiver {
    final MeFragment fragment;

    MeFragment$4(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null code is ignored. "lose" and "begin" toggle upDateing, and any other value is
        // stored as the install path.
        String code = intent.getStringExtra("code");
        if (code == null) {
            return;
        }
        switch(code) {
            case "lose":
                this.fragment.upDateing = false;
                break;
            case "begin":
                this.fragment.upDateing = true;
                break;
            default:
                this.fragment.new_version_intsall_path = code;
                break;
        }

    }
}
