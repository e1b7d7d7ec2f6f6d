/*
 * Declares thirteen injection entry points for the account, login, start, feedback and scan
 * screens. DaggerUserComponent implements each one by delegating to a matching members injector.
 */
package com.talrarex.adver.presentation.internal.di.components;

import com.talrarex.adver.presentation.view.activity.AccountAddrActivity;
import com.talrarex.adver.presentation.view.activity.AccountRegisterActivity;
import com.talrarex.adver.presentation.view.activity.AccountSettingActivity;
import com.talrarex.adver.presentation.view.activity.AccountShopDataActivity;
import com.talrarex.adver.presentation.view.activity.AccountShopNameActivity;
import com.talrarex.adver.presentation.view.activity.AccountTelActivity;
import com.talrarex.adver.presentation.view.activity.ActivityScan;
import com.talrarex.adver.presentation.view.activity.FeedbackActivity;
import com.talrarex.adver.presentation.view.activity.FindBackActivity;
import com.talrarex.adver.presentation.view.activity.LoginActivity;
import com.talrarex.adver.presentation.view.activity.StartActivity;
import com.talrarex.adver.presentation.view.fragment.AccountIconActivityFragment;
import com.talrarex.adver.presentation.view.fragment.MeFragment;

/**
 * Overloads are resolved by the argument's declared type, so callers must pass the concrete screen
 * class.
 */
public interface UserComponent {
    /**
     * In DaggerUserComponent, this screen and the settings, address and phone screens all receive
     * an AlterUserDataPresenter, each injection getting its own instance.
     */
    void inject(AccountShopNameActivity accountActivity);

    void inject(AccountSettingActivity accountSettingActivity);

    /**
     * This screen and AccountShopDataActivity both receive a UserRegisterPresenter, built anew per
     * injection.
     */
    void inject(AccountRegisterActivity accountRegisterActivity);

    /**
     * The login and start screens get scoped presenters, so one component returns the same
     * presenter on repeated injections.
     */
    void inject(LoginActivity loginActivity);

    void inject(StartActivity startActivity);

    /**
     * Also receives a scoped presenter, shared across injections from one component.
     */
    void inject(AccountIconActivityFragment accountIconFragment);

    void inject(AccountShopDataActivity accountActivity);

    void inject(MeFragment meFragment);

    void inject(FindBackActivity findBackPasswordActivity);

    void inject(AccountAddrActivity accountAddrActivity);

    void inject(AccountTelActivity accountTelActivity);

    /**
     * Receives a LoadBasicDataPresenter that shares its use cases with the start and login
     * screens.
     */
    void inject(ActivityScan scanActivity);

    void inject(FeedbackActivity feedbackActivity);
}
