/*
 * Signs a user in. onCreate injects the presenter and puts itself in registerActivities[0]. It
 * then wires the login, register and find-back views and starts the presenter. showLoginForm
 * prefills the user field from the saved userName. loginClicked checks both fields before the
 * presenter runs the login, and the presenter reports through showLoading, hideLoading and
 * onLoginResult. onDestroy frees the shared slot only if it still points here, stops the presenter
 * and closes any open dialog.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.presenter.LoginPresenter;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.LoginView;
import com.talrarex.showmaker.R;

/**
 * The login screen, with links to registration and to the password reset. A login whose five
 * loads all succeed opens MainActivity.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Screens of the register flow that its last step finishes: [0] AccountRegisterActivity,
     * [1] ActivityScan.
     */
    public static Activity[] activities = new Activity[2];
    /**
     * Finished when the registration succeeds: [0] this screen, [1] AccountShopDataActivity.
     */
    public static Activity[] registerActivities = new Activity[2];

    LoginPresenter presenter;
    EditText userEditText;
    EditText passwordEditText;
    private ProgressDialog progressDialog;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        setContentView(R.layout.activity_login);
        // The slot is static so that the registration flow can finish this screen. It keeps a
        // reference to the activity until onDestroy clears it.
        registerActivities[0] = this;
        userEditText = (EditText) findViewById(R.id.edit_login_user);
        passwordEditText = (EditText) findViewById(R.id.edit_login_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> loginClicked());
        findViewById(R.id.tv_login_register).setOnClickListener(
                v -> startActivity(AccountRegisterActivity.getCallingIntent(this)));
        findViewById(R.id.tv_login_find_back).setOnClickListener(
                v -> startActivity(FindBackActivity.newIntent(this)));
        presenter.setView(this);
        presenter.onStart();
    }

    void loginClicked() {
        // Only the user name is trimmed. Spaces around the password are kept and sent as part of
        // it.
        String userName = userEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // An empty field stops here with one message and never reaches the presenter.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ToastUtils.setToastToShow(this, R.string.account_login_empty);
            return;
        }
        presenter.login(userName, password);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer LoginActivity may already hold the slot. Clearing it only when it still points
        // to this instance leaves that newer reference in place.
        if (registerActivities[0] == this) {
            registerActivities[0] = null;
        }
        presenter.destroy();
        // A dialog still open when the screen is destroyed is dismissed here, so it does not
        // outlive its window.
        hideLoading();
        ToastUtils.cleanToast();
    }

    @Override
    public void showLoginForm() {
        // Fills in the last saved account, or an empty field when none is stored. The password is
        // never prefilled.
        userEditText.setText(PreferencesUtils.getString(this, "userName", ""));
    }

    @Override
    public void onLoginResult(boolean success, int code) {
        // On success the main screen replaces this one, so back does not return to the login.
        // Otherwise the code becomes a toast.
        if (success) {
            startActivity(MainActivity.newIntent(this));
            finish();
        } else {
            ToastUtils.reusltCode(this, code);
        }
    }

    @Override
    public void onRegisterResult(boolean success, int code) {
        ToastUtils.reusltCode(this, code);
    }

    @Override
    public void showLoading() {
        progressDialog = AccountSettingActivity.getProgressDialog(this, getString(R.string.account_login_loading));
    }

    @Override
    public void hideLoading() {
        // Setting the field to null makes a second call, such as the one from onDestroy after the
        // presenter has already hidden the dialog, do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.setToastToShow(this, message);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }
}
