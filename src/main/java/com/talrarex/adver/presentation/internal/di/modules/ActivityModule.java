package com.talrarex.adver.presentation.internal.di.modules;

import android.app.Activity;

/**
 * Supplies the Activity whose lifetime a per-activity component shares.
 */
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity activity() {
        return this.activity;
    }
}
