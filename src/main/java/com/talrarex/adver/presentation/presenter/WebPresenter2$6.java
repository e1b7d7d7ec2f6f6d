/*
 * Captures the page bitmap and then starts saving it; the order matters because the save step
 * reads the bitmap that getWebShot stores.
 */
package com.talrarex.adver.presentation.presenter;

class WebPresenter2$6 implements Runnable {
    final WebPresenter2 presenter;

    WebPresenter2$6(WebPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        this.presenter.getWebShot();
        this.presenter.getCutPic();
    }
}
