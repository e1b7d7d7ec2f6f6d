/*
 * Screen for editing a phone number. onCreate injects the presenter, binds the views, and reads
 * the current number and a user id from the launching intent to prefill the field. A submit click
 * checks the network and the number's format, shows a progress dialog, and then either lets the
 * presenter report success straight away when the number is unchanged or sends the new number. The
 * presenter answers through resultSetUserData or errerResult, and both dismiss the dialog. On
 * success the number is saved to preferences and handed back to the caller in the launching
 * intent.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.presenter.AlterUserDataPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.UserDataSettingView;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.showmaker.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 描述 ：编辑手机号码
 */
public class AccountTelActivity extends BaseActivity implements UserDataSettingView {

    @Inject
    AlterUserDataPresenter presenter;
    @Bind(R.id.edit_tel)
    EditText telEdit;
    @Bind(R.id.toolbar_done)
    TextView doneText;
    private Intent intent;
    private ProgressDialog progressDialog;

    //跳转
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AccountTelActivity.class);
    }

    //对电话号码进行格式验证
    public static boolean isValidPhone(String phone) {
        // Matches exactly 11 digits where the first is 1, and matches() requires the whole string
        // to fit: "12345678901" passes, while "1234567890" (10 digits) and "22345678901" fail.
        final String PHONE_REGEX = "([1]{1}[0-9]{10})";
        boolean isMatch = false;
        // A null phone makes matcher throw, and the empty catch turns that into a false result.
        try {
            Pattern pattern = Pattern.compile(PHONE_REGEX);
            Matcher matcher = pattern.matcher(phone);
            isMatch = matcher.matches();
        } catch (Exception e) {
        }
        return isMatch;
    }

    //隐藏键盘
    private void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token, so the keyboard is left as it is.
        IBinder binder = view != null ? view.getWindowToken() : null;
        if (binder != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    //提交手机号
    private void submitTel(String tel) {
        hideKeyboard();
        // The dialog stays up until one of the presenter callbacks dismisses it.
        progressDialog = AccountSettingActivity.getProgressDialog(this, getString(R.string.progress_commit));
        // An unchanged number skips the setPhone request and goes straight to
        // presenter.reportSuccess. An empty field that was already empty counts as unchanged.
        if (tel.equals(originalTel)) {
            presenter.reportSuccess();
        } else {
            presenter.setPhone(userId, tel);
        }
    }

    @Override
    public void errerResult(String erreString) {
        if (progressDialog != null)
            progressDialog.dismiss();
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }


    private String userId;
    private String originalTel;

    //点击提交
    @OnClick(R.id.toolbar_done)
    void onSubmitClicked() {
        // The network check comes first, so an offline click changes nothing and only shows the
        // data-error toast.
        if(!InternetUtils.isNetworkAvailable(getApplicationContext())){
            ToastUtils.setToastToShow(this, R.string.get_data_error);
            return;
        }
        hideKeyboard();
        String tel = telEdit.getText().toString();
        if (!TextUtils.isEmpty(tel)) {
            if (isValidPhone(tel)) {
                submitTel(tel);
            } else {
                ToastUtils.setToastToShow(this, R.string.match_telp);
            }
        } else {
            // An empty field is not format-checked and is submitted as "", which sends a cleared
            // number unless the original was also empty.
            submitTel("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        setContentView(R.layout.activity_tel);
        ButterKnife.bind(this);
        intent = getIntent();
        originalTel = intent.getStringExtra("number");
        userId = intent.getStringExtra("userId");
        telEdit.setText(originalTel);
        // Requires the caller to supply a "number" extra, because its length is read here to put
        // the cursor after the prefilled text.
        telEdit.setSelection(originalTel.length());
        setupAppBar(getString(R.string.edit_tel));
        // The view is attached only after the views are bound, so presenter callbacks can read
        // telEdit.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work before the dialog is dismissed and the views are
        // unbound, so no callback arrives after teardown.
        presenter.unsubscribe();
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            hideKeyboard();
            finish();
        }
        // The home button hides the keyboard and finishes, then still falls through to the
        // superclass handler.
        return super.onOptionsItemSelected(item);
    }

    //手机号更改成功反馈
    @Override
    public void resultSetUserData(int resultCode) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // A result code of 0 means success. Any other code is turned into a toast by
        // ToastUtils.reusltCode, and the screen stays open.
        if (resultCode == 0) {
            // Stores the field's text under "phone" and puts it back into the launching intent as
            // "number", so the caller receives the new value with RESULT_OK.
            String tel = telEdit.getText().toString();
            PreferencesUtils.putString(this, "phone", tel);
            intent.putExtra("number", tel);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.reusltCode(this, resultCode);
        }
    }
}
