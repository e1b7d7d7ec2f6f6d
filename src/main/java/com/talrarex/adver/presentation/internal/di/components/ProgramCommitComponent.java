/*
 * Declares injection entry points for seven program-related screens, four activities and three
 * fragments, each handed in so its dependencies can be set.
 */
package com.talrarex.adver.presentation.internal.di.components;

import com.talrarex.adver.presentation.view.activity.ScreenSelectedActivity;
import com.talrarex.adver.presentation.view.activity.SendStatusActivity;
import com.talrarex.adver.presentation.view.activity.TestProgramListActivity;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.adver.presentation.view.fragment.NewsFragment;
import com.talrarex.adver.presentation.view.fragment.ProgramItemFragment;
import com.talrarex.adver.presentation.view.fragment.ProgramNewsItemFragment;

/**
 * Overloads are chosen by the argument's declared type, so a caller must pass the concrete screen
 * class; a reference typed as a plain Activity or Fragment matches none of them.
 */
public interface ProgramCommitComponent {
    void inject(ScreenSelectedActivity screenSelectedActivity);

    void inject(ProgramItemFragment programItemFragment);

    void inject(NewsFragment newsFragment);

    void inject(ProgramNewsItemFragment newsItemFragment);

    void inject(SendStatusActivity screenActivity);

    void inject(TestProgramListActivity testProgramListActivity);

    void inject(WebActivity2 webActivity);
}
