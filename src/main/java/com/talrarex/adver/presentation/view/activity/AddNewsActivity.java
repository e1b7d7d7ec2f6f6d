/*
 * Hosts a NewsFragment for composing news and drives the sending flow through activity results. A
 * scan result opens ActivityScreenName, its OK result opens screen selection, and the selection
 * result is handed to the injected presenter's startSending. The presenter reports back through
 * the SendMessageView methods, which show or hide a progress dialog, show a result dialog listing
 * the names that succeeded and failed, or show a toast.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.DaggerScreenComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.presenter.SendMessagePresenter;
import com.talrarex.adver.presentation.util.ProgressDialogFactory;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.SendMessageView;
import com.talrarex.adver.presentation.view.dialog.ReleaseNewsResultDialog;
import com.talrarex.adver.presentation.view.fragment.NewsFragment;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddNewsActivity extends AppCompatActivity implements SendMessageView {

    @Inject SendMessagePresenter presenter;

    /**
     * Supplies the news data and position for the screen-selection step. It is set to null in
     * onDestroy.
     */
    private NewsFragment newsFragment;
    private ProgressDialog progressDialog;

    public static Intent createIntent(Context context, String teid) {
        Intent intent = new Intent(context, AddNewsActivity.class);
        intent.putExtra("teid", teid);

        return intent;
    }

    /**
     * Joins the names with ";" and ends them with ".", for example ["A", "B"] gives "A;B.". A null
     * or empty list gives "".
     */
    private String joinNames(List<String> names) {
        String result = "";
        if (names != null && !names.isEmpty()) {
            int size = names.size();
            for (int i = 0; i < size; i++) {
                result += names.get(i);
                if (i == size - 1) {
                    result += ".";
                } else {
                    result += ";";
                }
            }
        }
        return result;
    }


    @Override
    public void renderRecipients(List<String> successNames, List<String> failNames) {
        Log.e("AddNewsActivity", "=====data===" + successNames.toString() + failNames.toString());
        // Failed names are passed before successful names, matching the dialog constructor's
        // argument order.
        ReleaseNewsResultDialog dialog = new ReleaseNewsResultDialog(this, joinNames(failNames), joinNames(successNames));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showSendProgress() {
        Log.e("AddNewsActivity", "=====showProgress==");
        // The first call only creates the dialog through the factory. Later calls show the kept
        // dialog if it is hidden.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(this, getString(R.string.progress_commit));
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideSendProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finishSend() {
        // Always shows the internet-error toast.
        ToastUtils.setToastToShow(this, getString(R.string.internet_error));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK ends the chain, including leaving ActivityScreenName with the
        // back button.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }

        // Chain of requests: a scan result opens ActivityScreenName with REQ_NAME_CODE; OK from
        // that reopens screen selection with REQ_CODE; a selection result starts sending.
        if (requestCode == NewsFragment.REQ_CODE) {
            if (data != null) {
                Log.e("AddNewsActivity", "=====data==" + data.getStringExtra("data"));
                // position defaults to 0 when the extra is missing. Sending starts with the last
                // argument set to 0.
                int position = data.getIntExtra("position", 0);
                String content = data.getStringExtra("content");
                ArrayList<String> screenNames = data.getStringArrayListExtra("screenNames");
                ArrayList<String> teids = data.getStringArrayListExtra("teids");
                String userId = data.getStringExtra("userId");
                presenter.startSending(teids, screenNames, userId, content, position, 0);
            }
        }
else if (requestCode == NewsFragment.REQ_ZX_CODE) {
            if (data != null) {
                // Passes the scan result intent itself, so its extras reach ActivityScreenName.
                // The "ActivityScreenName" tag makes that activity return RESULT_OK instead of
                // opening MainActivity.
                startActivityForResult(ActivityScreenName.attachIntent(this, "ActivityScreenName", data), NewsFragment.REQ_NAME_CODE);
            }
        } else if (requestCode == NewsFragment.REQ_NAME_CODE) {
            // Needs the fragment for its news data and position, and if the fragment is gone the
            // chain stops here.
            if (newsFragment != null) {
                startActivityForResult(SendNewsScreenSelectedActivity.createIntent(this,
                        "NewsFragment", 11, "", newsFragment.getNewsData(), newsFragment.getPosition()),
                        NewsFragment.REQ_CODE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);

        setContentView(R.layout.add_news_activity);

        // The presenter has to be injected before attachView below and before stop in onDestroy.
        DaggerScreenComponent
                .builder()
                .applicationComponent(((AndroidApplication)getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .injectAddNews(this);

        String teid = getIntent().getStringExtra("teid");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment that the fragment manager restored after the activity was recreated,
        // so a second copy is not added to the container.
        newsFragment = (NewsFragment) fragmentManager.findFragmentById(R.id.linear_add_news_fragment);
        if (newsFragment == null) {
            newsFragment = NewsFragment.newInstance("AddNewsActivity", teid);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.linear_add_news_fragment, newsFragment);
            fragmentTransaction.commit();
        }

        // Attaching after injection lets the presenter call the view methods above.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        newsFragment = null;
        // Stops the presenter's work so that no view callback arrives after the activity is
        // destroyed.
        presenter.stop();
        ToastUtils.cleanToast();
    }
}
