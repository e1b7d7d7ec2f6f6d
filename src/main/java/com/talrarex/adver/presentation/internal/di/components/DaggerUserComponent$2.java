package com.talrarex.adver.presentation.internal.di.components;

import com.talrarex.adver.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

/** Supplies the thread executor exposed by the application component. */
class DaggerUserComponent$2 implements Factory<ThreadExecutor> {

    /**
     * Captures applicationComponent once at construction. build() has already refused to continue
     * without it.
     */
    DaggerUserComponent$2(DaggerUserComponent component, DaggerUserComponent$Builder builder) {
        this.component = component;
        this.builder = builder;
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
        return provideExecutor();
    }

    /**
     * Runs on every get() with no caching. It throws instead of handing null to the use cases that
     * depend on it.
     */
    public ThreadExecutor provideExecutor() {
        ThreadExecutor executor = applicationComponent.threadExecutor();
        if (executor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return executor;
    }

    private final ApplicationComponent applicationComponent;

    final DaggerUserComponent$Builder builder;

    final DaggerUserComponent component;
}
