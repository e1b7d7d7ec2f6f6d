/*
 * Injects an AccountTelActivity. It first runs the BaseActivity injector for the inherited fields,
 * then asks the presenter provider for a presenter and assigns it to the activity's presenter
 * field.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.AlterUserDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountTelActivity_MembersInjector implements MembersInjector<AccountTelActivity> {
    private final MembersInjector<BaseActivity> baseMembersInjector;
    private final Provider<AlterUserDataPresenter> presenterProvider;

    public AccountTelActivity_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector, Provider<AlterUserDataPresenter> presenterProvider) {
        // Both dependencies must be non-null. These asserts check that only when assertions are
        // enabled.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountTelActivity> create(MembersInjector<BaseActivity> baseMembersInjector, Provider<AlterUserDataPresenter> presenterProvider) {
        return new AccountTelActivity_MembersInjector(baseMembersInjector, presenterProvider);
    }

    @Override
    public void injectMembers(AccountTelActivity instance) {
        // A null target is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Inherited fields are filled before the subclass presenter is set.
            this.baseMembersInjector.injectMembers(instance);
            instance.presenter = this.presenterProvider.get();
        }
    }
}
