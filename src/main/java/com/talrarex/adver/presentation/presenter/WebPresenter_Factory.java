/*
 * A single enum instance acts as a stateless factory: create always returns INSTANCE, while each
 * get builds a new WebPresenter.
 */
package com.talrarex.adver.presentation.presenter;

import dagger.internal.Factory;

public enum WebPresenter_Factory implements Factory<WebPresenter> {
    INSTANCE;

    public WebPresenter newInstance() {
        return new WebPresenter();
    }

    @Override
    public WebPresenter get() {
        return newInstance();
    }

    public static Factory<WebPresenter> create() {
        return INSTANCE;
    }
}
