/*
 * Supplies news mappers through a single enum constant: create() returns that shared factory,
 * while get() and newInstance() build a new mapper each time.
 */
package com.talrarex.adver.presentation.mapper.mapper;

import dagger.internal.Factory;

public enum NewsModelDataMapper_Factory implements Factory<NewsModelDataMapper> {
    INSTANCE;

    public static Factory<NewsModelDataMapper> create() {
        return INSTANCE;
    }

    public NewsModelDataMapper newInstance() {
        return new NewsModelDataMapper();
    }

    @Override
    public NewsModelDataMapper get() {
        return newInstance();
    }
}
