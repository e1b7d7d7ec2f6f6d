/*
 * Wraps the avatar fragment in an activity. The picked image path comes in as EXTRA_IMAGE_PATH and
 * goes to the fragment on first creation, and onIconUploaded sets the result and closes the
 * screen.
 */
package com.talrarex.adver.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.talrarex.adver.presentation.view.fragment.AccountIconActivityFragment;
import com.talrarex.showmaker.R;

/**
 * Hosts AccountIconActivityFragment, which crops the picked picture and uploads it as the avatar.
 * The uploaded icon's address goes back to the caller as EXTRA_HEAD_PORTRAIT with RESULT_OK.
 */
public class AccountIconActivity extends BaseActivity {
    /**
     * getCallingIntent stores the path under this key, and onCreate reads it back for the
     * fragment.
     */
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_HEAD_PORTRAIT = "EXTRA_HEAD_PORTRAIT";

    public static Intent getCallingIntent(Context context, String imagePath) {
        return new Intent(context, AccountIconActivity.class).putExtra(EXTRA_IMAGE_PATH, imagePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_icon);
        setupAppBar(getString(R.string.account_icon_title));
        // On recreation the fragment manager restores the fragment with its arguments, so adding
        // it again would put a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container,
                    AccountIconActivityFragment.newInstance(getIntent().getStringExtra(EXTRA_IMAGE_PATH)));
        }
    }

    public void onIconUploaded(String iconUrl) {
        // The result must be set before finish so the caller gets the address together with
        // RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_HEAD_PORTRAIT, iconUrl));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving by the back icon sets no result, so the caller sees RESULT_CANCELED and gets no
        // address.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
