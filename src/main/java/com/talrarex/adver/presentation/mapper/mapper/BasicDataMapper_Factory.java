/*
 * Supplies mappers through a single enum constant: create() returns that shared factory, while
 * get() and newInstance() build a new mapper on every call.
 */
package com.talrarex.adver.presentation.mapper.mapper;

import dagger.internal.Factory;

public enum BasicDataMapper_Factory implements Factory<BasicDataMapper> {
    INSTANCE;

    public static Factory<BasicDataMapper> create() {
        return  INSTANCE;
    }
    public BasicDataMapper  newInstance(){
        return new BasicDataMapper();
    }

    @Override
    public BasicDataMapper get() {
        return newInstance();
    }
}
