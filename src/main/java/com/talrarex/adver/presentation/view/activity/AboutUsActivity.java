/*
 * Builds the about screen. onCreate sets the app bar title and a version line made from the
 * account_version format string and the installed version name, and the toolbar's back icon closes
 * the screen.
 */
package com.talrarex.adver.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.talrarex.adver.presentation.util.VersionUtils;
import com.talrarex.showmaker.R;

/**
 * A plain about screen: the app's name and its installed version.
 */
public class AboutUsActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setupAppBar(getString(R.string.account_about_us));
        TextView version = (TextView) findViewById(R.id.tv_about_version);
        // The version name from VersionUtils is the format argument of account_version, so the
        // string resource must hold one placeholder for it.
        version.setText(getString(R.string.account_version, VersionUtils.getVersionName(this)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back icon that setupAppBar installs arrives as android.R.id.home. The screen
        // finishes, but the call still falls through to the superclass, whose value is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
