package com.talrarex.adver.presentation.internal.di.components;

import com.talrarex.adver.domain.repository.repository.UserRepository;

import dagger.internal.Factory;

/** Supplies the user repository exposed by the application component. */
class DaggerUserComponent$1 implements Factory<UserRepository> {

    /**
     * Captures applicationComponent once at construction. build() has already refused to continue
     * without it.
     */
    DaggerUserComponent$1(DaggerUserComponent component, DaggerUserComponent$Builder builder) {
        this.component = component;
        this.builder = builder;
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public UserRepository get() {
        return provideRepository();
    }

    /**
     * Runs on every get() with no caching. It throws instead of handing null to the use cases that
     * depend on it.
     */
    public UserRepository provideRepository() {
        UserRepository repository = applicationComponent.userRepository();
        if (repository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return repository;
    }

    private final ApplicationComponent applicationComponent;

    final DaggerUserComponent$Builder builder;

    final DaggerUserComponent component;
}
