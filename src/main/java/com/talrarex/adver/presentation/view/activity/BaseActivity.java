package com.talrarex.adver.presentation.view.activity;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.ApplicationComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.showmaker.R;

/**
 * Base of the app's activities: hands out the application component and an activity module for
 * building a screen's component, and sets up the app bar, the status bar and fragments.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Makes the layout's toolbar the action bar, with the title in its own text view and a back
     * icon whose clicks reach onOptionsItemSelected as android.R.id.home.
     */
    protected void setupAppBar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Colors the status bar; before Lollipop the system bar keeps its color.
     */
    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    public ApplicationComponent getApplicationComponent() {
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }

    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }
}
