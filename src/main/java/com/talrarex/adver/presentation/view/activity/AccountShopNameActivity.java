/*
 * Changes the shop name. onCreate injects the presenter, prefills the field with the name the
 * caller passed under AccountSettingActivity.NAME, reads userId and wires the toolbar's done view
 * to onSubmitClicked. A name that passes the checks goes to the presenter. Its answer comes back
 * through resultSetUserData with a code, or through errerResult, and both close the progress
 * dialog opened on submit. An unchanged name goes to reportSuccess instead of setOffice.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.presenter.AlterUserDataPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.UserDataSettingView;
import com.talrarex.showmaker.R;

import javax.inject.Inject;

/**
 * Edits the shop name (1 to 25 letters, digits, CJK, _ or -). On success the name goes back to
 * AccountSettingActivity as the "name" extra with RESULT_OK.
 */
public class AccountShopNameActivity extends BaseActivity implements UserDataSettingView {
    @Inject
    AlterUserDataPresenter alterUserDataPresenter;
    EditText nameEdit;
    /**
     * The launching intent is kept so that the edited name can be put back into it and returned
     * with the extras it arrived with.
     */
    private Intent intent;
    private String userId;
    /**
     * The name as received. Submit compares against it to avoid sending an update that changes
     * nothing.
     */
    private String originalName;
    private ProgressDialog progressDialog;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AccountShopNameActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView, because the presenter field is empty until
        // then.
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        setContentView(R.layout.activity_account_shop_name);
        setupAppBar(getString(R.string.account_shop_name_title));
        intent = getIntent();
        originalName = intent.getStringExtra(AccountSettingActivity.NAME);
        userId = intent.getStringExtra("userId");
        nameEdit = (EditText) findViewById(R.id.edit_shop_name);
        nameEdit.setText(originalName);
        findViewById(R.id.toolbar_done).setOnClickListener(v -> onSubmitClicked());
        alterUserDataPresenter.attachView(this);
    }

    void onSubmitClicked() {
        // The network check comes first, so an offline submit shows only the data error and opens
        // no dialog.
        if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.setToastToShow(this, R.string.get_data_error);
            return;
        }
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.setToastToShow(this, R.string.hint_enter_shop_name);
        } else if (!InternetUtils.matchesRegex(name, "([a-zA-Z0-9\\u4e00-\\u9fa5_-]){1,25}")) {
            ToastUtils.setToastToShow(this, R.string.mstch_shop_name);
        } else {
            progressDialog = AccountSettingActivity.getProgressDialog(this, getString(R.string.progress_commit));
            // Submitting the unchanged name skips setOffice, so no request carries the same value.
            if (name.equals(originalName)) {
                alterUserDataPresenter.reportSuccess();
            } else {
                alterUserDataPresenter.setOffice(userId, name);
            }
        }
    }

    @Override
    public void resultSetUserData(int result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A code of 0 means success. The current field text is written into the original intent
        // under NAME and returned with RESULT_OK. Any other code is turned into a message by
        // ToastUtils.reusltCode.
        if (result == 0) {
            intent.putExtra(AccountSettingActivity.NAME, nameEdit.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.reusltCode(this, result);
        }
    }

    @Override
    public void errerResult(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the screen goes away, and cleanToast drops
        // the shared toast.
        alterUserDataPresenter.unsubscribe();
        ToastUtils.cleanToast();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
