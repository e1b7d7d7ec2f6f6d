package com.talrarex.adver.presentation.internal.di.components;

import com.talrarex.adver.domain.executor.PostExecutionThread;

import dagger.internal.Factory;

/** Supplies the post-execution thread exposed by the application component. */
class DaggerUserComponent$3 implements Factory<PostExecutionThread> {

    /**
     * Captures applicationComponent once at construction. build() has already refused to continue
     * without it.
     */
    DaggerUserComponent$3(DaggerUserComponent component, DaggerUserComponent$Builder builder) {
        this.component = component;
        this.builder = builder;
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
        return providePostExecutionThread();
    }

    /**
     * Runs on every get() with no caching. It throws instead of handing a null thread to the use
     * cases that depend on it.
     */
    public PostExecutionThread providePostExecutionThread() {
        PostExecutionThread thread = applicationComponent.postExecutionThread();
        if (thread == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return thread;
    }

    private final ApplicationComponent applicationComponent;

    final DaggerUserComponent$Builder builder;

    final DaggerUserComponent component;
}
