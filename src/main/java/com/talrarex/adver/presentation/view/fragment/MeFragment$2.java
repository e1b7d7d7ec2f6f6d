package com.talrarex.adver.presentation.view.fragment;

import android.view.View;

import kr.co.namee.permissiongen.PermissionGen;

class MeFragment$2 implements View.OnClickListener {
    final MeFragment fragment;

    MeFragment$2(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Request code 1002 routes the grant or denial to doSomething or doFailSomething.
        PermissionGen.needPermission(this.fragment, 1002, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    }
}
