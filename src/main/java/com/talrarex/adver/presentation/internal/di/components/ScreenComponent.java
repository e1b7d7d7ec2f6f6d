/*
 * Declares injection entry points for seven screen-related views: six activities and one fragment.
 */
package com.talrarex.adver.presentation.internal.di.components;

import com.talrarex.adver.presentation.view.activity.ActivityScreenName;
import com.talrarex.adver.presentation.view.activity.AddNewsActivity;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.ScreenNameModifyActivity;
import com.talrarex.adver.presentation.view.activity.ScreenSettingActivity;
import com.talrarex.adver.presentation.view.activity.SendNewsScreenSelectedActivity;
import com.talrarex.adver.presentation.view.fragment.ScreenFragment;

/**
 * Overloads are resolved by the argument's declared type, so a caller must hold the concrete
 * screen class.
 */
public interface ScreenComponent {
    void inject(ScreenFragment screenFragment);

    void inject(MainActivity mainActivity);

    /**
     * Named injectAddNews rather than inject, so a call to inject with an AddNewsActivity matches
     * no method here.
     */
    void injectAddNews(AddNewsActivity addNewsActivity);

    void inject(ScreenSettingActivity screenActivity);

    void inject(SendNewsScreenSelectedActivity mainActivity);

    void inject(ActivityScreenName screenActivity);

    void inject(ScreenNameModifyActivity screenFragment);
}
