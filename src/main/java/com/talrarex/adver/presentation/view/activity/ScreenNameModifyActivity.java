/*
 * Screen for renaming a display. onCreate injects the presenter and attaches this activity as its
 * view. It then reads the current name and the teid from the launching intent and the user id from
 * preferences, and fills in the input. Tapping done checks the name, rejects names that
 * ScreenFragment reports as already used, and otherwise shows a progress dialog and asks the
 * presenter to rename. The answer arrives in showScreenType. Most other view callbacks are empty
 * here.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.DaggerScreenComponent;
import com.talrarex.adver.presentation.model.model.ScreenMsgModel;
import com.talrarex.adver.presentation.presenter.ScreenSettingPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ProgressDialogFactory;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ScreenSettingView;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.adver.presentation.view.fragment.ScreenFragment;
import com.talrarex.adver.presentation.view.widget.ClearEditText;
import com.talrarex.showmaker.R;

import javax.inject.Inject;

public class ScreenNameModifyActivity extends BaseActivity implements ScreenSettingView {

    @Bind(R.id.toolbar_done)
    TextView doneButton;
    @Bind(R.id.modify_screen_name)
    ClearEditText screenNameEdit;
    @Inject
    ScreenSettingPresenter presenter;

    private String screenTeid;
    private String newName;
    /**
     * Holds the launching intent. On success the same intent, with a "name" extra added, is
     * returned as the result.
     */
    private Intent intent = null;
    /**
     * Created in onDoneClick just before the presenter call. The result callbacks dismiss it.
     */
    private ProgressDialog progressDialog;
    private String userId;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ScreenNameModifyActivity.class);
        return intent;
    }

    private void hideKeyboard(){
        View view=this.getCurrentFocus();
        IBinder binder=null;
        if(view!=null){
            binder=view.getWindowToken();
        }
        if(binder!=null){
            InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder,0);
        }
    }

    @Override
    public void showScreenName(String name) {

    }

    @Override
    public void showScreenNameResult(String screenId, int result) {

    }

    @Override
    public void showSettingForm() {

    }

    @Override
    public void showScreenVolume(int volume) {

    }

    @Override
    public void showScreenPassword(String password) {

    }

    @Override
    public void showScreenPasswordResult(String screenId, int result) {

    }

    /**
     * Whatever email is passed, this callback dismisses any pending dialog and shows the
     * get-data-error toast.
     */
    @Override
    public void showScreenAddress(String email) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    @Override
    public void showScreenMsg(ScreenMsgModel model, int count) {

    }

    @Override
    public void showScreenBrightness(int brightness) {

    }

    @Override
    public void showScreenType(int type) {
        // type 0 puts the new name into the intent under "name", returns it with RESULT_OK and
        // closes the screen. type 3003 shows the xiugai_succeedly toast and keeps the screen open.
        // Any other code is turned into a message by ToastUtils.reusltCode.
        progressDialog.dismiss();
        if (type == 0) {
            intent.putExtra("name", newName);
            ToastUtils.setToastToShow(this, R.string.xiugai_succeed);
            setResult(RESULT_OK, intent);
            finish();
        } else if (type == 3003) {
            ToastUtils.setToastToShow(this, R.string.xiugai_succeedly);
        } else {
            ToastUtils.reusltCode(this, type);
        }
    }

    @Override
    public void showScreenDetail(int screenId, String name, String password, int address) {

    }

    @Override
    public void showScreenSize(int width, int height) {

    }

    @Override
    public void showScreenRotate(int rotate) {

    }

    @Override
    public void showScreenTimer(int timer) {

    }

    @Override
    public void showScreenMode(int mode) {

    }

    @Override
    public void showScreenOwner(String owner) {

    }

    @Override
    public void showScreenRemark(String remark) {

    }

    @OnClick({R.id.toolbar_done})
    void onDoneClick() {
        newName = screenNameEdit.getText().toString().trim();
        Log.e("mscreenTimingswitchview", "======newName==" + newName);
        // The trimmed name must be non-empty and pass matchesRegex with up to 20 ASCII letters,
        // digits or CJK ideographs. Unlike the program-name pattern, underscore and hyphen are not
        // allowed, so "hall_2" gets the add_screen_name toast.
        if (!TextUtils.isEmpty(newName) && InternetUtils.matchesRegex(newName, "([a-zA-Z0-9\\u4e00-\\u9fa5]){1,20}")) {
            hideKeyboard();
            // A duplicate name for this teid shows a toast, and then no dialog is created and no
            // request is sent.
            if (!ScreenFragment.hasScreenName(newName, screenTeid)) {
                progressDialog = ProgressDialogFactory.create(this, getString(R.string.progress_commit));
                presenter.setScreenName(screenTeid, userId, newName);
            } else {
                ToastUtils.setToastToShow(this, R.string.has_this_screen_name);
            }
        } else {
            ToastUtils.setToastToShow(this, R.string.add_screen_name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before presenter.attachView below, because the presenter field
        // is null until then.
        DaggerScreenComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        setContentView(R.layout.activity_screen_name_modify);
        presenter.attachView(this);
        intent = getIntent();
        // The old name comes from the extra keyed "ScreenSettingActivity" and the id from "teid".
        // createIntent sets neither, so the caller must add them.
        String oldName = intent.getStringExtra("ScreenSettingActivity");
        screenTeid = intent.getStringExtra("teid");
        // bind must run before the setText and setSelection calls below, which use screenNameEdit.
        ButterKnife.bind(this);
        userId = PreferencesUtils.getString(this, "userId", "");
        setupAppBar(getString(R.string.screen_name_modify));
        screenNameEdit.setText(oldName);
        // Puts the cursor after the last character of the prefilled name.
        screenNameEdit.setSelection(screenNameEdit.getText().length());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view that was attached in onCreate.
        presenter.detachView();
        if (screenNameEdit != null) {
            screenNameEdit.onDestory();
        }
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed and consumed. No result is set on this
        // path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                hideKeyboard();
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
