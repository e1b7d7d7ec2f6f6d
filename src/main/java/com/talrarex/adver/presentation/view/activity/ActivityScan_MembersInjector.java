/*
 * Injects an ActivityScan. It first runs the BaseActivity injector for the inherited fields, then
 * asks the provider for a LoadBasicDataPresenter and assigns it to the activity's
 * loadBasicDataPresenter field.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.LoadBasicDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityScan_MembersInjector implements MembersInjector<ActivityScan> {
    private final MembersInjector<BaseActivity> baseMembersInjector;
    private final Provider<LoadBasicDataPresenter> presenterProvider;

    public ActivityScan_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector, Provider<LoadBasicDataPresenter> presenterProvider) {
        // Both dependencies must be non-null. These asserts check that only when assertions are
        // enabled.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ActivityScan> create(MembersInjector<BaseActivity> baseMembersInjector, Provider<LoadBasicDataPresenter> presenterProvider) {
        return new ActivityScan_MembersInjector(baseMembersInjector, presenterProvider);
    }

    @Override
    public void injectMembers(ActivityScan instance) {
        // A null target is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.baseMembersInjector.injectMembers(instance);
            // The presenter is assigned after the base fields, so it is set by the time onCreate
            // calls setView on it.
            instance.loadBasicDataPresenter = this.presenterProvider.get();
        }
    }
}
