/*
 * Supplies screen mappers through a single enum constant: create() returns that shared factory,
 * while get() and newInstance() build a new mapper each time.
 */
package com.talrarex.adver.presentation.mapper.mapper;

import dagger.internal.Factory;

public enum ScreenModelDataMapper_Factory implements Factory<ScreenModelDataMapper> {
    INSTANCE;

    public static Factory<ScreenModelDataMapper> create() {
        return INSTANCE;
    }

    public ScreenModelDataMapper newInstance() {
        return new ScreenModelDataMapper();
    }

    @Override
    public ScreenModelDataMapper get() {
        return newInstance();
    }
}
