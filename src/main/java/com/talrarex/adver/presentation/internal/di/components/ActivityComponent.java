/*
 * Dagger component in the PerActivity scope that takes bindings from ApplicationComponent and
 * ActivityModule, and exposes the Activity they bind.
 */
package com.talrarex.adver.presentation.internal.di.components;

import android.app.Activity;

import com.talrarex.adver.presentation.internal.di.PerActivity;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    Activity activity();

}
