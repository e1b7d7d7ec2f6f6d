/*
 * Offers two choices: scan a code or skip for now. Scanning requests the camera permission through
 * PermissionGen, whose annotated callbacks either open the capture screen or show a long toast.
 * Skipping, when the network is available, asks the presenter to load holidays for the stored user
 * id. The presenter reports back through loadEnd, which on success opens the main screen and
 * finishes the activities held in LoginActivity.activities. While alive, this activity occupies
 * slot 1 of that array.
 */
package com.talrarex.adver.presentation.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.presenter.LoadBasicDataPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ActivityScanView;
import com.talrarex.adver.presentation.view.component.zxing.CaptureActivity;
import com.talrarex.showmaker.R;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ActivityScan extends BaseActivity implements ActivityScanView {
    /**
     * Ties needPermission to the PermissionSuccess and PermissionFail methods below, so all three
     * must use this same code.
     */
    private static final int CAMERA_CODE = 1004;
    /**
     * Package-private so ActivityScan_MembersInjector can assign it during inject in onCreate.
     */
    LoadBasicDataPresenter loadBasicDataPresenter;
    private final String TAD = "ActivityScan";

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ActivityScan.class);
    }

    private String userId;

    //点暂不扫码
    @OnClick(R.id.tv_later_say)
    void laterSayClicked() {
        if(InternetUtils.isNetworkAvailable(getApplicationContext())){
            // Offline clicks never reach the presenter; they only show the data-error toast.
            loadBasicDataPresenter.loadHolidays( userId);
        }else{
            ToastUtils.setToastToShow(this,getString(R.string.get_data_error));
        }
    }

    //点扫码
    @OnClick(R.id.tv_scan)
    void scanClicked() {
        PermissionGen.needPermission(this, CAMERA_CODE,
                new String[]{Manifest.permission.CAMERA});
    }

    @Override
    public void resultError(String errer) {
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    @Override
    public void loadEnd(boolean success, final int result) {
        if (success) {
            startActivity(MainActivity.newIntent(this));
            // Slot 1 holds this activity when onCreate registered it, so after MainActivity starts
            // both this screen and the activity in slot 0 are finished.
            if (LoginActivity.activities != null) {
                if (LoginActivity.activities[1] != null)
                    LoginActivity.activities[1].finish();
                if (LoginActivity.activities[0] != null)
                    LoginActivity.activities[0].finish();
            }
        } else {
            // On failure the result code is mapped to a toast, and the user stays on this screen.
            ToastUtils.reusltCode(this,result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        setContentView(R.layout.activity_scan_register);
        ButterKnife.bind(this);
        // Registers this screen in slot 1 only when LoginActivity has already allocated the array,
        // which needs at least two slots.
        if (LoginActivity.activities != null) {
            LoginActivity.activities[1] = this;
        }
        setupAppBar(getString(R.string.add_screen));
        ToastUtils.setToastToShow(this, R.string.register_succeed);
        // The view is set before any click can start a load, so loadEnd and resultError have a
        // target.
        loadBasicDataPresenter.setView(this);
        // Read once here and reused by every later skip click.
        userId = PreferencesUtils.getString(this, "userId", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadBasicDataPresenter.release();
        // Clears the slot so the static array no longer refers to this destroyed activity.
        if (LoginActivity.activities != null && LoginActivity.activities[1] != null) {
            LoginActivity.activities[1] = null;
        }
        ToastUtils.cleanToast();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen matches the request code and calls doSomething or doFailSomething
        // accordingly.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @PermissionSuccess(requestCode = CAMERA_CODE)
    public void doSomething() {
        startActivity(CaptureActivity.getCallingIntent(this));
    }

    @PermissionFail(requestCode = CAMERA_CODE)
    public void doFailSomething() {
        Toast.makeText(this, getString(R.string.permission_canera), Toast.LENGTH_LONG).show();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected void setupAppBar(final String title) {
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color_half));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
    }
}
