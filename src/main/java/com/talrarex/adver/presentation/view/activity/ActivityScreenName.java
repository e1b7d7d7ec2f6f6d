/*
 * Lets the user name a new screen and submit it through the injected presenter. onCreate injects
 * dependencies, inflates and binds the layout, styles the status and app bars, attaches itself to
 * the presenter, reads the intent extras and the stored user id, then wires the name field. A text
 * watcher keeps screenName in step with the field and falls back to a timestamped default when it
 * is empty. onDoneClicked checks that name and submits it, and the presenter answers through
 * onSaveResult or showMessage. On success the login activities are closed and this activity either
 * returns RESULT_OK to its caller or opens the main screen, then finishes.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.DaggerScreenComponent;
import com.talrarex.adver.presentation.presenter.AddNewScreenPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.NewScreenView;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.adver.presentation.view.fragment.ScreenFragment;
import com.talrarex.showmaker.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class ActivityScreenName extends BaseActivity implements NewScreenView {
    /**
     * screenType, description and teId come from the launching intent's "type", "des" and "teid"
     * extras and are passed unchanged to submitScreen.
     */
    private String screenType;
    private ProgressDialog progressDialog;
    private String description;
    private String teId;
    /**
     * Read from preferences in onCreate, and "" when nothing is stored.
     */
    private String userId;

    @Inject
    AddNewScreenPresenter presenter;
    @Bind(R.id.toolbar_done)
    TextView doneTextView;
    ImageView clearImage;
    EditText screenNameEdit;

    /**
     * Name that will be submitted. It starts as the generated default and the watcher updates it
     * on every edit, so an emptied field still leaves the hint text here.
     */
    String screenName;

    /**
     * Caller tag from the KEY_ACTIVITY extra. It is "" rather than null when the extra is missing,
     * so the equals call in navigateBack is safe to make.
     */
    private String fromActivity = "";
    /**
     * Used both as the extra key and as the tag value that attachIntent callers pass, as
     * AddNewsActivity does, which makes navigateBack return a result instead of opening
     * MainActivity.
     */
    private static final String KEY_ACTIVITY = "ActivityScreenName";

    /**
     * Retargets the caller's own intent rather than building a new one, so extras it already
     * holds, such as teid, des and type, reach readIntentExtras. The passed intent is modified and
     * returned.
     */
    public static Intent attachIntent(Context context, String value, Intent intent){
        Intent intent2 = intent;
        intent2.setClass(context, ActivityScreenName.class);
        intent2.putExtra(KEY_ACTIVITY, value);
        return intent2;
    }

    /**
     * Sets no caller tag, so a successful save from this entry point starts MainActivity.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityScreenName.class);
    }

    /**
     * Does nothing when no view has focus or the view has no window token.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        IBinder binder = null;
        if (view != null) {
            binder = view.getWindowToken();
        }
        if (binder != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(binder, 0);
        }
    }
    /**
     * Pads the root content view by the status bar height at the top and the navigation bar height
     * at the bottom, so content laid out under the system bars stays visible.
     */
    private void setupStatusBar() {
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        content.setBackgroundColor(Color.parseColor("#000000"));
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = getResources().getDimensionPixelSize(resourceId);
        int bottom = StatusUtils.getNavigationBarHeight(this);

        content.setPadding(0, top, 0, bottom);
        // Let the window extend under the system bars; the padding keeps the content clear of them
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void readIntentExtras(){
        final Intent intent = getIntent();
        fromActivity = intent.getStringExtra(KEY_ACTIVITY) == null ? "" : intent.getStringExtra(KEY_ACTIVITY);
        teId = intent.getStringExtra("teid");
        description = intent.getStringExtra("des");
        screenType = intent.getStringExtra("type");
        Log.e(KEY_ACTIVITY, teId + ";" + description + ";" + screenType);
    }


    private void initViews(){
        screenNameEdit = (EditText) findViewById(R.id.edit_screen_name);
        clearImage = (ImageView) findViewById(R.id.img_clear);
        // The clear button starts hidden and disabled because the field starts empty.
        clearImage.setEnabled(false);
        clearImage.setVisibility(View.INVISIBLE);

        screenName = buildDefaultName();
        // The default is shown only as a hint, and afterTextChanged reads the hint back when the
        // field is emptied, so the hint must stay set.
        screenNameEdit.setHint(screenName);
        screenNameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                screenName = screenNameEdit.getText().toString();
                if (screenName.length() > 0) {
                    clearImage.setEnabled(true);
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    // An empty field falls back to the generated default name
                    screenName = screenNameEdit.getHint().toString();
                    clearImage.setEnabled(false);
                    clearImage.setVisibility(View.INVISIBLE);
                }
            }
        });

        clearImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which resets screenName to the hint
                // and hides the button again.
                screenNameEdit.setText("");
            }
        });
    }

    /**
     * Screen name string, without its trailing space, followed by 12 digits from the current
     * time, in the "yyyyMMddHHmm" pattern.
     */
    private String buildDefaultName() {
        Date now = new Date(System.currentTimeMillis());
        String dateStr = new SimpleDateFormat("yyyyMMddHHmm").format(now);
        return   getString(R.string.screen_name).trim() + dateStr;
    }

    private void showProgressDialog() {
        // Builds a new dialog on each call and replaces the reference, and touching outside the
        // dialog does not close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.add_screen_dialog));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Finishes LoginActivity's tracked activities, index 1 first and then index 0, and skips a
     * missing array or null entries.
     */
    private void finishLoginActivities() {
        if (LoginActivity.activities != null) {
            if (LoginActivity.activities[1] != null) {
                LoginActivity.activities[1].finish();
            }

            if (LoginActivity.activities[0] != null) {
                LoginActivity.activities[0].finish();
            }
        }
    }

    private void navigateBack() {
        // Only a caller that passed the KEY_ACTIVITY value gets RESULT_OK. onSaveResult then calls
        // finish(), and that call delivers the result.
        if (fromActivity.equals(KEY_ACTIVITY)) {
            setResult(Activity.RESULT_OK);
        } else {
            Intent intent = MainActivity.newIntent(this);
            startActivity(intent);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        // The presenter's message is only logged. The user always sees the generic data-error
        // toast, after any open progress dialog is dismissed.
        Log.e("ActivityScreenName", "===newResultError====" + message);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    @Override
    public void onSaveResult(boolean success, int resultCode) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The result must be set in navigateBack before finish() so that the caller receives
        // RESULT_OK.
        if (success) {
            finishLoginActivities();
            navigateBack();
            ToastUtils.setToastToShow(ActivityScreenName.this, R.string.screen_chuangjian_succeed);
            finish();
        } else {
            // On failure the activity stays open, and the toast text depends on resultCode.
            ToastUtils.reusltCode(this, resultCode);
        }

    }

    /**
     * Checks network first, then the name format, then duplicates, and submits only if all three
     * checks pass. Each failed check shows its own toast and sends nothing.
     */
    @OnClick(R.id.toolbar_done)
    void onDoneClicked() {
        if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
            // The pattern allows 1 to 20 ASCII letters, digits or CJK unified ideographs, with no
            // spaces or punctuation.
            boolean isName = InternetUtils.matchesRegex(screenName, "([a-zA-Z0-9\\u4e00-\\u9fa5]){1,20}");

            if (!isName) {
                ToastUtils.setToastToShow(ActivityScreenName.this, R.string.add_screen_name);
            } else if (screenName.length() > 0) {
                hideKeyboard();
                // Rejects a name that ScreenFragment already holds for this teId.
                final boolean isScreen = ScreenFragment.hasScreenName(screenName, teId);
                if (!isScreen) {
                    // The dialog opened here is dismissed by onSaveResult or showMessage once the
                    // presenter answers.
                    showProgressDialog();
                    presenter.submitScreen(teId, description, screenType, screenName, userId);
                } else {
                    ToastUtils.setToastToShow(this, R.string.has_this_screen_name);
                }
            }
        } else {
            ToastUtils.setToastToShow(ActivityScreenName.this, R.string.get_data_error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before the presenter is used in attachView below.
        DaggerScreenComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        setContentView(R.layout.activity_screen_name);
        setupStatusBar();
        // Binding comes after setContentView so that toolbar_done exists, and doneTextView is used
        // a few lines later.
        ButterKnife.bind(this);
        // Android M and later get an explicit colour, and older versions use the theme colour
        // resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusUtils.setStatusBarColor(this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);
        }

        presenter.attachView(this);

        doneTextView.setText(getString(R.string.done));
        setupAppBar(getString(R.string.create_screen_name));

        readIntentExtras();
        // userId must be set before the user can click done, because submitScreen sends it.
        userId = PreferencesUtils.getString(this, "userId", "");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("ActivityScreenName", "========onDestroy===");
        // Stops the presenter's pending work so that no callback arrives after the activity is
        // gone.
        if(presenter != null) {
            presenter.unsubscribe();
        }
        ToastUtils.cleanToast();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Clears doneTextView through the generated unbind.
        ButterKnife.unbind(this);
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Finishes without calling setResult, so a caller waiting for a result gets
            // RESULT_CANCELED.
            case android.R.id.home:
                hideKeyboard();
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupAppBar(String title) {
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color_half));
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
        Drawable navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back).mutate();
        toolbar.setNavigationIcon(navigationIcon);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

}
