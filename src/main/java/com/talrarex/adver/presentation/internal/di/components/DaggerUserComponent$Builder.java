package com.talrarex.adver.presentation.internal.di.components;

import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.internal.di.modules.UserModule;

/**
 * Setters reject null at once, so a null can only remain in a field that was never set.
 */
public final class DaggerUserComponent$Builder {

    DaggerUserComponent$Builder() {}

    public DaggerUserComponent$Builder applicationComponent(ApplicationComponent applicationComponent) {
        if (applicationComponent == null) {
            throw new NullPointerException("applicationComponent");
        }
        this.applicationComponent = applicationComponent;
        return this;
    }

    public DaggerUserComponent$Builder activityModule(ActivityModule activityModule) {
        if (activityModule == null) {
            throw new NullPointerException("activityModule");
        }
        this.activityModule = activityModule;
        return this;
    }

    public DaggerUserComponent$Builder userModule(UserModule userModule) {
        if (userModule == null) {
            throw new NullPointerException("userModule");
        }
        this.userModule = userModule;
        return this;
    }

    /**
     * activityModule is checked first, so with nothing set the error names activityModule. A
     * missing userModule is not an error; a new UserModule is created.
     */
    public UserComponent build() {
        if (activityModule == null) {
            throw new IllegalStateException("activityModule must be set");
        }
        if (userModule == null) {
            this.userModule = new UserModule();
        }
        if (applicationComponent == null) {
            throw new IllegalStateException("applicationComponent must be set");
        }
        return new DaggerUserComponent(this);
    }

    ApplicationComponent applicationComponent;

    ActivityModule activityModule;

    UserModule userModule;
}
