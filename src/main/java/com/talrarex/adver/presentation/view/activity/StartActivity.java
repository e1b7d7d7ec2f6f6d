package com.talrarex.adver.presentation.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.presenter.StartPresenter;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.StartView;
import com.talrarex.showmaker.R;

/**
 * The launcher screen. When the saved user (prefs userName and password) can still log in it goes
 * straight to MainActivity; on a first start, after a log out or when the login fails, the login
 * screen opens.
 */
public class StartActivity extends BaseActivity implements StartView {
    StartPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        presenter.setView(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void setLoginState(boolean isLogout) {
        startActivity(isLogout ? LoginActivity.getCallingIntent(this) : MainActivity.newIntent(this));
        finish();
    }

    /**
     * The saved account, "" before the first login.
     */
    @Override
    public String getStartData() {
        return PreferencesUtils.getString(this, "userName", "");
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }
}
