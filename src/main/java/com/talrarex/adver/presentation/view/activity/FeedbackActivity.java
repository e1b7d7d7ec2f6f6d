/*
 * Collects free-text feedback and a contact entry and sends them, with the user id read from
 * preferences, to a FeedbackPresenter. Typing updates a remaining-character counter and enables
 * the done button only while the content is non-empty. Tapping done, when a network is available,
 * hides the keyboard, shows a progress dialog and hands the text to the presenter. The presenter
 * answers through errerResult or resultSetUserData; each dismisses the dialog, and a zero result
 * code closes the screen. onCreate must inject the presenter and bind the views before anything
 * touches them.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.presenter.FeedbackPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.BeanView;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.showmaker.R;

import javax.inject.Inject;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseActivity implements BeanView {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        return intent;
    }

    @Bind(R.id.feedback_root)
    LinearLayout root;

    @Bind(R.id.toolbar_done)
    TextView done;

    @Bind(R.id.toolbar_title)
    TextView title;

    @Bind(R.id.feedback_content)
    EditText feedbackContent;

    @Bind(R.id.feedback_contact)
    EditText feedbackContact;

    @Bind(R.id.char_indicator)
    TextView indicator;

    @Inject
    FeedbackPresenter presenter;

    /**
     * Created on each online submit and dismissed by either presenter callback or by onDestroy;
     * null until the first submit.
     */
    private ProgressDialog progressDialog;

    private String userId;

    /**
     * Does nothing when no view has focus or the focused view is not attached to a window, because
     * hiding the soft keyboard needs a window token.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        IBinder windowToken = view != null ? view.getWindowToken() : null;
        if (windowToken != null) {
            InputMethodManager imm;
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    @OnClick(R.id.toolbar_done)
    void submit() {
        // Offline taps only show a toast and leave the presenter and the dialog untouched.
        if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
            hideKeyboard();
            progressDialog = AccountSettingActivity.getProgressDialog(this, getString(R.string.progress_commit));
            presenter.setCommon(userId, feedbackContent.getText().toString(), feedbackContact.getText().toString());
        } else {
            ToastUtils.setToastToShow(FeedbackActivity.this, R.string.get_data_error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Read once here, so later changes to the stored id are not seen by this activity
        // instance.
        userId = PreferencesUtils.getString(this, "userId", "");
        presenter.setView(this);


        setupAppBar(getResources().getString(R.string.feedback));

        done.setText(getResources().getString(R.string.feedback_submit));
        // Starts disabled until the watcher below sees content.
        done.setEnabled(false);

        feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows 200 minus the current length, e.g. 35 characters display 165.
                // The button is enabled for any non-zero length, including text made only of
                // spaces.
                int count = Integer.valueOf(feedbackContent.getText().toString().length());
                indicator.setText(String.valueOf(200 - count));

                if (count == 0) {
                    done.setEnabled(false);
                } else {
                    done.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the activity's
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        presenter.destroy();
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the back key; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The message text is ignored; every failure shows the same generic toast.
     */
    @Override
    public void errerResult(String erreMessage) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.setToastToShow(FeedbackActivity.this, R.string.get_data_error);
    }

    @Override
    public void resultSetUserData(int errCode) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Zero means success: a confirmation toast, then the screen closes. Any other code is
        // turned into a message by ToastUtils.reusltCode, and the form stays open for another try.
        if (errCode == 0) {
            Toast.makeText(this, R.string.feedback_result, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            ToastUtils.reusltCode(this, errCode);
        }
    }
}
