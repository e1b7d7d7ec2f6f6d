package com.talrarex.adver.presentation.view.fragment;

import android.content.Intent;
import android.view.View;

import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.activity.LoginActivity;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.showmaker.R;

class MeFragment$3 implements View.OnClickListener {
    final MeFragment fragment;

    MeFragment$3(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Logout here is local only: the stored password is blanked, login is opened and
        // MainActivity is finished if its static instance is set.
        PreferencesUtils.putString(this.fragment.getActivity(), "password", "");
        Intent intent = LoginActivity.getCallingIntent(this.fragment.getActivity());
        this.fragment.startActivity(intent);
        this.fragment.getActivity().overridePendingTransition(R.anim.swipeback_stack_to_front, R.anim.swipeback_stack_to_back);
        if(MainActivity.instance != null) {
            MainActivity.instance.finish();
        }

    }
}
