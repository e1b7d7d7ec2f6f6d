/*
 * Main-thread step that follows a saved screenshot. It marks the cut-picture part of the release
 * as done and then branches on platform level: on API 23+ it uploads the screenshot file, below
 * that it starts the page's release script.
 */
package com.talrarex.adver.presentation.presenter;

import android.os.Build;
import android.util.Log;

import com.talrarex.adver.domain.interactor.GetUploadProgramImg;
import com.talrarex.adver.presentation.model.model.ProgramDirDataModel;

import java.io.File;

class WebPresenter2$3$1$1 implements Runnable {
    final WebPresenter2$3$1 shotListener;

    WebPresenter2$3$1$1(final WebPresenter2$3$1 shotListener) {
        this.shotListener = shotListener;
    }

    @Override
    public void run() {
        // Set before the branch, so on older platforms isReleaseEnd already sees the shot as done
        // when the release script's HTML and image results arrive.
        shotListener.cutTask.presenter.endCutPic = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.i("WebPresenter2", "\u8282\u76ee\u622a\u56fe\u63d0\u4ea4");
            final File file = new File(ProgramDirDataModel.getShotImagePath(shotListener.cutTask.presenter.context()));
            // On API 23+ the text and images were uploaded earlier, so this upload is the last one
            // of the round. Its subscriber joins the list that initSubscriberList created in
            // isReleaseEnd, so commitDataFail can cancel it.
            if (file.exists()) {
                ((GetUploadProgramImg)shotListener.cutTask.presenter.uploadProgramImgUseCase).setParams(file.getPath(), shotListener.cutTask.presenter.userId, shotListener.cutTask.presenter.groupId);
                WebPresenter2$UploadProgramImgSubscriber uploadProgramImgSubscriber = new WebPresenter2$UploadProgramImgSubscriber(shotListener.cutTask.presenter);
                shotListener.cutTask.presenter.uploadProgramImgSubscriberArrayList.add(uploadProgramImgSubscriber);
                shotListener.cutTask.presenter.uploadProgramImgUseCase.execute(uploadProgramImgSubscriber);
            }
            return;
        }
        // Below API 23 the shot comes first, and the page is asked for its program data only now.
        shotListener.cutTask.presenter.touchSendProgramJs();
    }
}
