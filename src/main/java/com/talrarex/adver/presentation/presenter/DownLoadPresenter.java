/*
 * Starts a download through a single UseCaseDownLoad, cancelling any earlier run before each new
 * one, and routes the outcome to the attached DownLoadView through a nested subscriber. setView
 * must come before any result arrives, since the subscriber calls presenter.view directly.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.DownloadProgressListener;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetApk;
import com.talrarex.adver.domain.interactor.UseCaseDownLoad;
import com.talrarex.adver.presentation.view.DownLoadView;

/**
 * Downloads the new app version through GetApk. The view gets the saved file's path, or "" when
 * the download failed.
 */
public class DownLoadPresenter {
    private final UseCaseDownLoad useCase;
    DownLoadView view;

    public DownLoadPresenter(UseCaseDownLoad useCase) {
        this.useCase = useCase;
    }

    public void setView(DownLoadView view) {
        this.view = view;
    }

    /**
     * useCase must be a GetApk or this cast throws ClassCastException; parameters are set before
     * unsubscribe() and execute(), so the new run uses this url and listener.
     */
    public void download(String url, DownloadProgressListener listener) {
        ((GetApk) useCase).setParams(url, listener);
        // Drops any download still running, so only one subscriber reports to the view.
        useCase.unsubscribe();
        useCase.execute(new DownloadSubscriber(this));
    }

    public void cancel() {
        useCase.unsubscribe();
    }

    static final class DownloadSubscriber extends DefaultSubscriber<String> {
        final DownLoadPresenter presenter;

        DownloadSubscriber(DownLoadPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onNext(String path) {
            // A null path is passed on as "", the same value used for failure, so the view cannot
            // tell the two apart.
            presenter.view.showDownloadResult(path != null ? path : "");
        }

        @Override
        public void onError(Throwable e) {
            presenter.view.showDownloadResult("");
        }
    }
}
