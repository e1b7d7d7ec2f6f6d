/*
 * Builds the dependency graph when the process starts, handing the application itself to the
 * application module, and gives screens the finished component through getApplicationComponent.
 */
package com.talrarex.adver.presentation;

import android.app.Application;

import com.talrarex.adver.presentation.internal.di.components.ApplicationComponent;
import com.talrarex.adver.presentation.internal.di.components.DaggerApplicationComponent;
import com.talrarex.adver.presentation.internal.di.modules.ApplicationModule;

/**
 * The application: builds the application component once, which every screen's component
 * depends on.
 */
public class AndroidApplication extends Application {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        this.applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public ApplicationComponent getApplicationComponent() {
        return this.applicationComponent;
    }
}
