/*
 * Declares injection entry points for three template fragments, one overload per fragment type.
 */
package com.talrarex.adver.presentation.internal.di.components;

import com.talrarex.adver.presentation.view.fragment.BoughtTemplateFragment;
import com.talrarex.adver.presentation.view.fragment.StarredTemplateFragment;
import com.talrarex.adver.presentation.view.fragment.StoreTemplateFragment;

/**
 * Each overload is chosen by the argument's declared fragment type.
 */
public interface TemplateComponent {
    void inject(StoreTemplateFragment storeTemplateFragment);

    void inject(StarredTemplateFragment storeTemplateFragment);

    void inject(BoughtTemplateFragment storeTemplateFragment);
}
