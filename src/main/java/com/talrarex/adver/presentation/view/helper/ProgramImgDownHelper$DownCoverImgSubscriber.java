package com.talrarex.adver.presentation.view.helper;

import android.util.Log;

import com.talrarex.adver.domain.interactor.DefaultSubscriber;

/**
 * A null or empty path counts as a failed cover. onError also reports the cover as failed, so an
 * error is handled like a failed cover.
 */
final class ProgramImgDownHelper$DownCoverImgSubscriber extends DefaultSubscriber<String> {
    private String coverUrl;
    private String programId;
    final ProgramImgDownHelper helper;

    public ProgramImgDownHelper$DownCoverImgSubscriber(ProgramImgDownHelper helper, String programId,
                                                       String coverUrl) {
        this.helper = helper;
        this.programId = programId;
        this.coverUrl = coverUrl;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        Log.i("DownImgHelper", " DownCoverImgSubscriber onCompleted()");
    }

    @Override
    public void onNext(String path) {
        super.onNext(path);
        Log.i("DownImgHelper", "DownCoverImgSubscriber onNext: " + path);
        if (path == null || path.isEmpty()) {
            this.helper.downloadCoverImgFail(this.programId, this.coverUrl);
        } else {
            this.helper.downLoadCoverSuccess(this.programId, path, this.coverUrl);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Log.i("DownImgHelper", "DownCoverImgSubscriber: " + e.getMessage());
        this.helper.downloadCoverImgFail(this.programId, this.coverUrl);
    }
}
