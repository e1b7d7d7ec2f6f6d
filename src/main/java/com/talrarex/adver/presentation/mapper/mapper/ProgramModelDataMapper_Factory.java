/*
 * Supplies program mappers through a single enum constant: create() returns that shared factory,
 * while get() and newInstance() construct a new mapper on each call.
 */
package com.talrarex.adver.presentation.mapper.mapper;

import dagger.internal.Factory;

public enum ProgramModelDataMapper_Factory implements Factory<ProgramModelDataMapper> {
    INSTANCE;

    public static Factory<ProgramModelDataMapper> create() {
        return INSTANCE;
    }

    public ProgramModelDataMapper newInstance() {
        return new ProgramModelDataMapper();
    }

    @Override
    public ProgramModelDataMapper get() {
        return newInstance();
    }
}
