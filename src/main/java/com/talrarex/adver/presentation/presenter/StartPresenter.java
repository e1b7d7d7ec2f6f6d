package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.LoginView;
import com.talrarex.adver.presentation.view.StartView;

/**
 * Presenter for the start screen. It logs the saved user in with the same five use cases as the
 * login screen (through a LoginPresenter, so the same preferences are saved) and then tells the
 * view once whether the login screen is needed.
 */
public class StartPresenter implements LoginView {
    private final LoginPresenter loginPresenter;
    StartView view;
    private boolean decided = false;

    public StartPresenter(UseCase loginUseCase, UseCase vocationUseCase, UseCase holidayUseCase,
                          UseCase userMsgUseCase, UseCase newVersionUseCase) {
        this.loginPresenter = new LoginPresenter(loginUseCase, vocationUseCase, holidayUseCase,
                userMsgUseCase, newVersionUseCase);
    }

    public void setView(StartView view) {
        this.view = view;
        loginPresenter.setView(this);
    }

    /**
     * Logs in with the account from the view and the saved password. Without both (first start,
     * or after a log out) the login screen is asked for at once.
     */
    public void start() {
        String userName = view.getStartData();
        String password = PreferencesUtils.getString(view.context(), "password", "");
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            setLoginState(true);
        } else {
            loginPresenter.login(userName, password);
        }
    }

    public void destroy() {
        loginPresenter.destroy();
        view = null;
    }

    /**
     * Several of the loads may fail; only the first answer reaches the view.
     */
    private void setLoginState(boolean isLogout) {
        if (!decided && view != null) {
            decided = true;
            view.setLoginState(isLogout);
        }
    }

    @Override
    public void showLoginForm() {
    }

    @Override
    public void onLoginResult(boolean success, int code) {
        setLoginState(!success);
    }

    @Override
    public void onRegisterResult(boolean success, int code) {
        setLoginState(true);
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void showError(String message) {
        setLoginState(true);
    }

    @Override
    public Context context() {
        return view.context();
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }
}
