/*
 * Resets a forgotten password from an account entry, a verification code and a new password. A
 * shared text watcher, attached only once showResetForm runs, rechecks the three fields on each
 * edit. It enables done when all three are filled and the account matches an 11-digit or
 * email-like pattern, then refreshes the get-code button. Get-code goes to presenter.checkNetwork,
 * while startCountdown creates the 60-second timer and asks the presenter for a code. A zero reply
 * to showResetCode starts the countdown, which keeps that button disabled. Done checks the network
 * and password format, shows a blocking dialog and calls presenter.resetPassword, whose outcome
 * arrives through onResetResult or showResetError.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.internal.di.modules.UserModule;
import com.talrarex.adver.presentation.model.model.BasicDataModel;
import com.talrarex.adver.presentation.presenter.FindBackPasswordPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ResetPasswordView;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.showmaker.R;

import javax.inject.Inject;

/**
 * 找回密码
 */
public class FindBackActivity extends BaseActivity implements ResetPasswordView {

    public static Intent newIntent(Context context) {
        return new Intent(context, FindBackActivity.class);
    }

    @Bind(R.id.edit_email_find_back)
    EditText emailEditText;

    @Bind(R.id.edit_verification_code_find_back)
    EditText verificationEditText;

    @Bind(R.id.edit_password_find_back)
    EditText passwordEditText;

    @Bind(R.id.tv_done_find_back)
    TextView doneTextView;

    @Bind(R.id.tv_get_verification_code_find_back)
    TextView getVerificationTextView;

    @Bind(R.id.cb_show_password_find_back)
    CheckBox showPasswordCheckBox;

    @Inject
    FindBackPasswordPresenter presenter;

    private ProgressDialog progressDialog;

    /**
     * Latest account text, copied by the watcher. It is null until the first edit, which
     * TextUtils.isEmpty treats as empty.
     */
    String email;
    /**
     * True from a successful code request until the timer finishes or dismissCountdown runs; while
     * true the get-code button stays disabled.
     */
    boolean countingDown = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Swaps the done button's drawable to match whether the form can be submitted.
     */
    private void setDoneButtonBackground(boolean valid) {
        if (valid) {
            doneTextView.setBackgroundResource(R.drawable.selector_login_bg);
        } else {
            doneTextView.setBackgroundResource(R.drawable.shape_register_next);
        }
    }

    /**
     * 判断验证码按钮状态
     */
    final void updateVerificationButton() {
        // All four must hold: a non-empty account, a well-formed account, no running countdown,
        // and passwordValid, which clearResetForm and stopCountdown toggle.
        if (!TextUtils.isEmpty(email) && !countingDown && emailValid && passwordValid) {
            getVerificationTextView.setEnabled(true);
        } else {
            getVerificationTextView.setEnabled(false);
        }
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        IBinder windowToken = view != null ? view.getWindowToken() : null;
        if (windowToken != null) {
            InputMethodManager imm;
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * Result of the account pattern check, false until the watcher first runs; MyCount.onFinish
     * also reads it.
     */
    boolean emailValid;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            email = emailEditText.getText().toString();
            emailValid = email.matches("([0-9]{11})||(\\w+@{1}\\w+(\\.{1}\\w+)+)");
            boolean allFieldsFilled = !TextUtils.isEmpty(emailEditText.getText()) &&
                    !TextUtils.isEmpty(passwordEditText.getText()) &&
                    !TextUtils.isEmpty(verificationEditText.getText());
            // formValid is static, so one value is shared by every instance; it is written here
            // and read straight after.
            formValid = allFieldsFilled;
            doneTextView.setEnabled(formValid && emailValid);
            // doneTextView.isEnabled() was just set from the same two flags, so this picks the
            // active background exactly when the button is enabled.
            if (formValid && doneTextView.isEnabled() && emailValid) {
                setDoneButtonBackground(true);
            } else {
                setDoneButtonBackground(false);
            }
            // Runs last so the get-code button reflects the emailValid value computed above.
            updateVerificationButton();
        }
    };

    private void injectDependencies() {
        AndroidApplication androidApplication = (AndroidApplication) getApplication();

        // Builds the component with fresh activity and user modules and fills the @Inject
        // presenter; this must run before any presenter call.
        DaggerUserComponent.builder()
                .applicationComponent(androidApplication.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build().inject(this);
    }

    protected static boolean formValid = false;
    private boolean passwordValid;
    MyCount countDownTimer;

    private void doResetPassword() {
        // A new non-cancelable dialog cannot be dismissed with the back key while the reset
        // request is pending; onResetResult and showResetError dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_commit));
        progressDialog.setCancelable(false);
        progressDialog.show();
        presenter.resetPassword(emailEditText.getText().toString(), verificationEditText.getText().toString(), passwordEditText.getText().toString());
    }

    /**
     * 显示设置密码界面
     */
    @Override
    public void showResetForm() {
        // Both buttons start disabled and change only once the watcher added below sees an edit.
        doneTextView.setEnabled(false);
        getVerificationTextView.setEnabled(false);

        emailEditText.addTextChangedListener(textWatcher);
        verificationEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);

        // Matches the password display to the checkbox's current state.
        if (showPasswordCheckBox.isChecked()) {
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        emailEditText.setSelection(0);
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so onFinish is called directly to restore the
     * button label, re-evaluate its enabled state and clear countingDown.
     */
    private void dismissCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @OnClick(R.id.tv_get_verification_code_find_back)
    void getVerificationClicked() {
        // Only forwards to the presenter; the code request itself is sent by startCountdown.
        presenter.checkNetwork(this);
    }

    @OnClick(R.id.cb_show_password_find_back)
    void showPasswordClicked() {
        if (showPasswordCheckBox.isChecked()) {
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        String string = passwordEditText.getText().toString();
        // Keeps the cursor at the end of the password after the display mode changes.
        passwordEditText.setSelection(string.length());
    }

    @OnClick(R.id.tv_done_find_back)
    void doneFind() {
        hideKeyboard();
        // Checks run in order: the network first, then the password against \w{6,32} (6 to 32
        // letters, digits or underscores) via InternetUtils.matchesRegex. The request is sent only
        // when both pass.
        if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.setToastToShow(FindBackActivity.this, R.string.get_data_error);
        } else if (!InternetUtils.matchesRegex(passwordEditText.getText().toString(), "(\\w{6,32})")) {
            ToastUtils.setToastToShow(FindBackActivity.this, R.string.findback_password_dialog);
        } else {
            doResetPassword();
        }
    }

    @Override
    public void showResetCode(int errCode) {
        // Zero means the code was sent and starts the 60-second countdown; 2005 has its own toast;
        // other codes go through ToastUtils.reusltCode. countDownTimer must already exist here,
        // and startCountdown creates it.
        if (errCode == 0) {
            countDownTimer.start();
            countingDown = true;
            ToastUtils.setToastToShow(FindBackActivity.this, R.string.register_code_toast);
        } else if (errCode == 2005) {
            ToastUtils.setToastToShow(FindBackActivity.this, R.string.register_code_unsend);
        } else {
            ToastUtils.reusltCode(FindBackActivity.this, errCode);
        }
    }

    @Override
    public void onResetResult(BasicDataModel model) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A null model only closes the dialog. Otherwise the countdown is stopped whatever the
        // code, and only zero closes the screen.
        if (model != null) {
            dismissCountdown();
            if (model.errorCode == 0) {
                Toast.makeText(FindBackActivity.this, R.string.xiugai_password_succeed, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                ToastUtils.reusltCode(FindBackActivity.this, model.errorCode);
            }
        }
    }

    @Override
    public void showResetError(String errMsg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The error text is ignored in favour of one generic toast.
        ToastUtils.setToastToShow(FindBackActivity.this, R.string.get_data_error);
    }

    @Override
    public void startCountdown() {
        // Nothing happens when the account field is empty. The timer is created once and reused
        // for later requests, but it only starts after showResetCode gets zero.
        if (!TextUtils.isEmpty(emailEditText.getText())) {
            if (countDownTimer == null) {
                countDownTimer = new MyCount(60 * 1000, 1000);
            }
            presenter.requestVcode(emailEditText.getText().toString());
        }
    }

    @Override
    public void stopCountdown() {
        // stopCountdown and clearResetForm only flip passwordValid, which disables or re-enables
        // the get-code button; the timer itself is untouched.
        passwordValid = false;
        updateVerificationButton();
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void clearResetForm() {
        passwordValid = true;
        updateVerificationButton();
    }

    @Override
    public void onBackPressed() {
        // The countdown is still cancelled after the back navigation, so its ticks stop updating
        // the label.
        super.onBackPressed();
        dismissCountdown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findback_password);
        ButterKnife.bind(this);
        injectDependencies();

        setupAppBar(getString(R.string.title_reset_password));
        passwordValid = true;
        presenter.setView(this);
        presenter.hideLoading();
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For Done or Go, this returns true and consumes the action while the done button
                // is enabled; otherwise TextView's default handling applies. Neither path submits.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    return doneTextView.isEnabled();
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls against the views of the destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.release();
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow hides the keyboard, stops the countdown and closes the screen directly,
        // without going through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            dismissCountdown();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The loading, retry and error callbacks do nothing here; the progress dialog and the toasts
     * cover those states.
     */
    @Override
    public void showError(String message) {
        // No-op
    }

    @Override
    public void showLoading() {
        // No-op
    }

    @Override
    public void hideLoading() {
        // No-op
    }

    @Override
    public void showRetry() {
        // No-op
    }

    @Override
    public void hideRetry() {
        // No-op
    }

    /**
     * Counts down the verification-code wait, rewriting the get-code label on each tick and
     * resetting it at the end.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The button is re-enabled when the account field is non-empty and emailValid holds;
            // passwordValid is not consulted here.
            getVerificationTextView.setText(getString(R.string.get_verification_code));
            if (TextUtils.isEmpty(emailEditText.getText())) {
                getVerificationTextView.setEnabled(false);
            } else if (emailValid) {
                getVerificationTextView.setEnabled(true);
            } else {
                getVerificationTextView.setEnabled(false);
            }
            countingDown = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, e.g. 42700 ms formats as 42; the flag is set again on each
            // tick.
            getVerificationTextView.setText(String.format(getString(R.string.ke_chong_fa), millisUntilFinished / 1000));
            countingDown = true;
        }
    }

}
