/*
 * Runs the new-user registration form. The account field accepts either an eleven-digit number
 * starting with 1 or an email address. A verification code is requested and checked through
 * UserRegisterPresenter, and on success the account and password move on to
 * AccountShopDataActivity. One TextWatcher on all three inputs recomputes account validity, form
 * completeness and the button states after every edit. The presenter answers through the
 * UserRegisterView callbacks: setCode starts the 60-second resend countdown in MyCount, and
 * testCodeEnd decides whether to advance.
 */
package com.talrarex.adver.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.domain.DataRegister;
import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.internal.di.components.UserComponent;
import com.talrarex.adver.presentation.presenter.UserRegisterPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.UserRegisterView;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.showmaker.R;

public class AccountRegisterActivity extends BaseActivity implements UserRegisterView {
    //是否全部输入完成
    protected static boolean formFilled;
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AccountRegisterActivity.class);
    }

    @Bind(R.id.edit_email_register)
    EditText registerUserEditText;
    @Bind(R.id.edit_verification_code)
    EditText verificationEditText;
    @Bind(R.id.edit_password)
    EditText passwordEditText;
    @Bind(R.id.tv_next)
    TextView nextTextView;
    @Bind(R.id.tv_xbh_agreement)
    TextView xbhAgreementTextView;
    @Bind(R.id.tv_get_verification_code)
    TextView getVerificationTextView;
    @Bind(R.id.img_clear_id)
    ImageView clearUserIdImageView;
    @Bind(R.id.img_clear_pw)
    ImageView clearPasswordImageView;
    @Bind(R.id.cb_show_password)
    CheckBox showPasswordCheckBox;
    @Bind(R.id.cb_read_and_agree)
    CheckBox readAndAgreeCheckBox;

    /**
     * Set by the member injector during userComponent.inject in onCreate, so it is null before
     * that call.
     */
    UserRegisterPresenter presenter;
    private UserComponent userComponent;
    /**
     * Created on the first code request and reused afterwards; cancelCountDown cancels and resets
     * it, while onDestroy only cancels it.
     */
    MyCount countDownTimer;
    /**
     * True while the resend countdown runs; it keeps the code button disabled until MyCount
     * finishes or cancelCountDown resets it.
     */
    boolean counting = false;
    /**
     * Chosen from the account format in the watcher; it decides the code type sent (1 for phone, 2
     * for email) and is passed on as isPhoneRegist.
     */
    boolean phoneRegistration = false;
    String account = "";
    boolean accountValid = false;
    private int resultCode;
    /**
     * Presenter-controlled gate for the code button, changed through setVerifcationt and
     * setVerifcationf; onCreate sets it to true.
     */
    private boolean verified;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs after an edit in any of the three fields, so it reads every field rather than only
        // the one that changed.
        @Override
        public void afterTextChanged(Editable editable) {
            account = registerUserEditText.getText().toString();
            // matches needs the whole string to fit: 13812345678 counts as a phone account, while
            // 1381234567 (ten digits) or 23812345678 fall through to the email test and then fail.
            if (account.matches("[1]{1}[0-9]{10}")) {
                phoneRegistration = true;
                accountValid = true;
            } else if (account.matches("\\w+@{1}\\w+(\\.{1}\\w+)+")) {
                phoneRegistration = false;
                accountValid = true;
            } else {
                accountValid = false;
                phoneRegistration = false;
            }
            // formFilled is static, so its value is shared across instances of this activity;
            // onReadAgreeClicked reads it again.
            formFilled = !TextUtils.isEmpty(registerUserEditText.getText()) &&
                    !TextUtils.isEmpty(passwordEditText.getText()) &&
                    !TextUtils.isEmpty(verificationEditText.getText());

            // Next needs all three fields non-empty, the agreement ticked and a valid account; for
            // example, a valid email with an empty code keeps Next disabled.
            nextTextView.setEnabled(formFilled && readAndAgreeCheckBox.isChecked() && accountValid);
            updateAccountClearIcon();
            updatePasswordClearIcon();

            updateCodeButton();
        }
    };

    /**
     * The code button is enabled only with a non-empty valid account, no countdown running and
     * verified set; if any one of these fails, the button is disabled.
     */
    final void updateCodeButton() {
        if (!TextUtils.isEmpty(account) && !counting
                && accountValid
                && verified) {
            getVerificationTextView.setEnabled(true);
        } else {
            getVerificationTextView.setEnabled(false);
        }
    }

    final void updatePasswordClearIcon() {
        if (TextUtils.isEmpty(passwordEditText.getText())) {
            clearPasswordImageView.setVisibility(View.GONE);
        } else {
            clearPasswordImageView.setVisibility(View.VISIBLE);
        }
    }

    final void updateAccountClearIcon() {
        if (TextUtils.isEmpty(registerUserEditText.getText())) {
            clearUserIdImageView.setVisibility(View.GONE);
        } else {
            clearUserIdImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the focused view's window token; with no focused view there is no token, and the
     * keyboard is left as it is.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        IBinder token = view != null ? view.getWindowToken() : null;
        // Hide the keyboard.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    private void togglePasswordVisibility() {
        if (showPasswordCheckBox.isChecked()) { // show password.
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else { // hide password.
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void resetButtons() {
        readAndAgreeCheckBox.setChecked(true);
        nextTextView.setEnabled(false);
        getVerificationTextView.setEnabled(false);
    }

    //下一页事件
    private void openShopData(){
        // Resets the countdown before leaving so its label and counting flag are restored; the
        // extras carry the account type, the account and the password to the next screen.
        Intent intent =  AccountShopDataActivity.getCallingIntent(this);
        cancelCountDown();
        intent.putExtra("isPhoneRegist", phoneRegistration);
        intent.putExtra("registNumber", registerUserEditText.getText().toString());
        intent.putExtra("passName", passwordEditText.getText().toString());
        startActivity(intent);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // CountDownTimer.cancel does not call onFinish, so onFinish is called directly to
            // restore the button label and clear counting.
            countDownTimer.onFinish();
        }
    }

    @OnClick(R.id.cb_show_password)
    void onShowPasswordClicked() {
        togglePasswordVisibility();

        String password = passwordEditText.getText().toString();
        // Puts the cursor at the end after the display change; for example, an eight-character
        // password gets selection 8.
        passwordEditText.setSelection(password.length());
    }

    //获取验证码事件
    @OnClick(R.id.tv_get_verification_code)
    void onGetCodeClicked() {
        // Stops with a toast when offline, and silently when the account field is empty.
        if (!checkNetwork() || TextUtils.isEmpty(registerUserEditText.getText())) {
            return;
        }
        account = registerUserEditText.getText().toString();
        // Built here but started only in setCode once the presenter reports result 0, so a failed
        // request leaves no countdown running.
        if (countDownTimer == null) {
            countDownTimer = new MyCount(60000, 1000);
        }
        if (phoneRegistration) {
            presenter.requestRegisterCodes(account, 1);
        } else {
            presenter.requestRegisterCodes(account, 2);
        }
    }

    //下一页按钮事件
    @OnClick(R.id.tv_next)
    void onNextClicked() {
        if (!checkNetwork()) {
            return;
        }
        // The password must satisfy the pattern of 6 to 32 word characters (letters, digits or
        // underscore) before the code is checked; otherwise a toast states the rule.
        if (!InternetUtils.matchesRegex(passwordEditText.getText()
                .toString(), "(\\w{6,32})")) {
            ToastUtils.setToastToShow(AccountRegisterActivity.this, R.string.match_register_password);
            return;
        }
        hideKeyboard();
        // The presenter's verdict arrives in testCodeEnd or testCodeError.
        presenter.requestTestRegisterCodes(registerUserEditText.getText().toString(), verificationEditText.getText
                ().toString());
    }

    @OnClick(R.id.cb_read_and_agree)
    void onReadAgreeClicked() {
        // Applies the watcher's rule again, so ticking the box re-enables Next only when the form
        // is already complete and the account is valid.
        if (readAndAgreeCheckBox.isChecked()) {
            nextTextView.setEnabled(formFilled && accountValid);
        } else {
            nextTextView.setEnabled(false);
        }
    }


    @OnClick(R.id.tv_xbh_agreement)
    void onAgreementClicked() {
        Intent intent = XieYiWebViewActivity.getCallingIntent(AccountRegisterActivity.this);
        startActivity(intent);
    }

    /**
     * 初始化注入
     */
    private void injectComponent() {
        // Builds the component from the application component and this activity's module; onCreate
        // must call this before userComponent.inject.
        userComponent = DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
                .build();
    }

    @Override
    public Context context() {
        // Returns the application context, not the activity itself.
        return this.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        ButterKnife.bind(this);
        // Stores this screen in the first slot of LoginActivity.activities; onDestroy clears that
        // slot again.
        if(LoginActivity.activities != null){
            LoginActivity.activities[0] = this;
        }
        setupAppBar(getString(R.string.new_user_register));

        // verified starts true so the code button can enable as soon as a valid account is typed.
        verified = true;
        injectComponent();
        userComponent.inject(this);
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // setView must come before initLayout so the presenter has this view to call back into.
        presenter.setView(this);
        presenter.initLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (LoginActivity.activities != null && LoginActivity.activities[0] != null) {
            LoginActivity.activities[0] = null;
        }
        if(presenter != null){
            presenter.destroy();
        }
        // Only cancels, so no further tick reaches the views that unbind is about to clear.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation also hides the keyboard and resets the countdown before finishing; super
        // is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            cancelCountDown();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the countdown is still reset when leaving by the back button.
        cancelCountDown();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void errerRegisterResult(String msg) {
        ToastUtils.setToastToShow(AccountRegisterActivity.this, R.string.get_data_error);
    }

    @Override
    public void getCodeError(String msg) {
        ToastUtils.setToastToShow(AccountRegisterActivity.this, R.string.get_code_error);
    }

    /**
     * test true means the code was accepted and the flow advances; otherwise ToastUtils turns
     * result into a message.
     */
    @Override
    public void testCodeEnd(boolean test, int result) {
        if (test) {
            openShopData();
        } else {
            ToastUtils.reusltCode(AccountRegisterActivity.this, result);
        }
    }

    @Override
    public void testCodeError(String msg) {
        ToastUtils.setToastToShow(AccountRegisterActivity.this, R.string.test_code_error);
    }

    @Override
    public void setRegister(int result, DataRegister data) {
    }

    @Override
    public void setCode(int result) {
        resultCode = result;
        // Result 0 means the code was sent: the countdown starts, counting disables the code
        // button at once, and a toast confirms the send.
        if (result == 0) {
            countDownTimer.start();
            counting = true;
            updateCodeButton();
            ToastUtils.setToastToShow(AccountRegisterActivity.this, R.string.register_code_toast);
        } else {
            ToastUtils.reusltCode(AccountRegisterActivity.this, result);
        }

    }

    @Override
    public void intiActivityLayout() {
        resetButtons();
        togglePasswordVisibility();

        registerUserEditText.addTextChangedListener(textWatcher);
        verificationEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);

        clearPasswordImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which then hides this icon and recomputes
                // the buttons.
                passwordEditText.setText("");
            }
        });
        clearUserIdImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerUserEditText.setText("");
            }
        });
    }

    @Override
    public void setVerifcationt() {
        verified = true;
        updateCodeButton();
    }

    @Override
    public void setVerifcationf() {
        verified = false;
        updateCodeButton();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getVerificationTextView.setText(getString(R.string.get_verification_code));
            // Re-enables the button for a non-empty valid account; unlike updateCodeButton, it
            // does not check verified.
            if (!TextUtils.isEmpty(registerUserEditText.getText()) && accountValid) {
                getVerificationTextView.setEnabled(true);
            } else {
                getVerificationTextView.setEnabled(false);
            }
            counting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left: 59400 ms prints as 59.
            getVerificationTextView.setText(String.format(getString(R.string.ke_chong_fa), millisUntilFinished / 1000));
            counting = true;
        }
    }

    //检查网络状况
    private boolean checkNetwork() {
        // Shows a toast and returns false when no network is available, so callers can simply
        // return.
        if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.setToastToShow(this, R.string.get_data_error);
            return false;
        } else {
            return true;
        }
    }
}
