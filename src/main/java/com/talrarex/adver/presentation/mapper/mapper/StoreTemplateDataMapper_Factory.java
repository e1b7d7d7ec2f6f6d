/*
 * Supplies store template mappers through a single enum constant: create() returns that shared
 * factory, while get() and newInstance() build a new mapper on every call.
 */
package com.talrarex.adver.presentation.mapper.mapper;

import dagger.internal.Factory;

public enum StoreTemplateDataMapper_Factory implements Factory<StoreTemplateDataMapper> {
    INSTANCE;

    public static Factory<StoreTemplateDataMapper> create() {
        return INSTANCE;
    }

    public StoreTemplateDataMapper newInstance() {
        return new StoreTemplateDataMapper();
    }

    @Override
    public StoreTemplateDataMapper get() {
        return newInstance();
    }
}
