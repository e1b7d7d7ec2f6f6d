/*
 * Declares injection entry points for two screens: a video list fragment and a web activity.
 */
package com.talrarex.adver.presentation.internal.di.components;

import com.talrarex.adver.presentation.view.activity.WebActivity;
import com.talrarex.adver.presentation.view.fragment.EditVideoListActivityFragment;

public interface ProgramComponent {
    void inject(EditVideoListActivityFragment videoListActivityFragment);

    void inject(WebActivity webActivity);
}
