package com.talrarex.adver.presentation.view.helper;

import android.util.Log;

import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.presentation.model.model.ProgramImgCoverOKModel;

import java.util.List;

/**
 * Reports the masked images of one program, then marks it done. A null or empty list, or no
 * listener, leaves the program unfinished.
 */
final class ProgramImgDownHelper$BeginMaskSubscriber extends DefaultSubscriber<List<ProgramImgCoverOKModel>> {
    private final String programId;
    final ProgramImgDownHelper helper;

    public ProgramImgDownHelper$BeginMaskSubscriber(ProgramImgDownHelper helper, String programId) {
        this.helper = helper;
        this.programId = programId;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        Log.i("DownImgHelper", "BeginMaskSubscriber onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Log.e("DownImgHelper", String.valueOf(e.getMessage()));
    }

    @Override
    public void onNext(List<ProgramImgCoverOKModel> list) {
        super.onNext(list);
        if (list != null && !list.isEmpty() && this.helper.listener != null) {
            for (ProgramImgCoverOKModel coverOKModel : list) {
                this.helper.listener.setLocalImgs(coverOKModel.path);
            }
            // The images are also added as items only while the program is being edited.
            if (this.helper.programImgOKModelMap.get(this.programId).editing) {
                for (ProgramImgCoverOKModel coverOKModel2 : list) {
                    this.helper.listener.addImgItem(coverOKModel2.path, coverOKModel2.index);
                }
            }

            this.helper.maskProcessOK(this.programId);
        }
    }
}
