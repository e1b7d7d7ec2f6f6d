/*
 * Implements the Presenter lifecycle with empty methods. TAG is its only field.
 */
package com.talrarex.adver.presentation.presenter;

public class OrderPresenter implements Presenter {
    private static final String TAG = "OrderPresenter";

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
