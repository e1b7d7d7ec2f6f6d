package com.talrarex.adver.presentation.view.helper;

import android.util.Log;

import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * Same null-or-empty rule as the first image. Here errors also count as failures and queue a
 * retry.
 */
final class ProgramImgDownHelper$DownOtherImgSubscriber extends DefaultSubscriber<String> {
    private String index;
    private String programId;
    private String url;
    final ProgramImgDownHelper helper;

    public ProgramImgDownHelper$DownOtherImgSubscriber(ProgramImgDownHelper helper, String programId, String index, String url) {
        this.helper = helper;
        this.programId = programId;
        this.index = index;
        this.url = url;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        Log.i("DownImgSubscriber", " onCompleted()");
    }

    @Override
    public void onNext(String path) {
        super.onNext(path);
        Log.i("DownImgSubscriber", "onNext: " + path);
        if (path == null || path.isEmpty()) {
            this.helper.downloadImgFail(this.programId, this.url, this.index);
        } else {
            this.helper.downloadImgSuccess(this.programId, this.index, path, this.url);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.helper.downloadImgFail(this.programId, this.url, this.index);
        Log.i("DownImgSubscriber", String.valueOf(e.getMessage()));
    }
}
