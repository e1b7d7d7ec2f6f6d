package com.talrarex.adver.presentation.navigation;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class used to navigate through the application.
 */
@Singleton
public class Navigator {
    /**
     * Empty injectable constructor so Dagger can supply the single shared instance.
     */
    @Inject
    public Navigator() {
    }

}
