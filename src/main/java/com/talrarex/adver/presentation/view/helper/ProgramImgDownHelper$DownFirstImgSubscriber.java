package com.talrarex.adver.presentation.view.helper;

import android.util.Log;

import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * Handles a program's first image. Only a successful one starts the download of the remaining
 * images, so a failure holds the rest back.
 */
final class ProgramImgDownHelper$DownFirstImgSubscriber extends DefaultSubscriber<String> {
    private String index;
    private String programId;
    private String url;
    final ProgramImgDownHelper helper;

    public ProgramImgDownHelper$DownFirstImgSubscriber(ProgramImgDownHelper helper, String id, String index, String path) {
        this.helper = helper;
        this.programId = id;
        this.index = index;
        this.url = path;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        Log.i("DownImgHelper", " DownFirstImgSubscriber onCompleted()");
    }

    @Override
    public void onNext(String path) {
        super.onNext(path);
        Log.i("DownImgHelper", "DownFirstImgSubscriber onNext: " + path);
        if (path == null || path.isEmpty()) {
            this.helper.downloadImgFail(this.programId, this.url, this.index);
            return;
        }
        this.helper.downloadImgSuccess(this.programId, this.index, path, this.url);
        // Without a listener there is no helper or use case to fetch the remaining images with.
        if (this.helper.listener != null) {
            this.helper.downloadOtherImg(this.programId, this.helper.listener.getEditTemplateHelper(), this.helper.listener.getDownloadImg(), this.helper.listener.context());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.helper.downloadImgFail(this.programId, this.url, this.index);
        Log.i("DownImgHelper", "DownFirstImgSubscriber: " + e.getMessage());
    }
}
