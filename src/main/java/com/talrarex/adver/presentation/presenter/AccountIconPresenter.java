/*
 * uploadIcon asks the view for its crop rectangle and the cropped bitmap, writes the bitmap to a
 * fixed file in the cache folder, then sets the file path and user id on the use case and runs it.
 * An UploadIconSubscriber reports back through the presenter's view field. setView must be called
 * before uploadIcon, and destroy cancels the upload and drops the view.
 */
package com.talrarex.adver.presentation.presenter;

import android.graphics.Bitmap;

import com.talrarex.adver.domain.DataUploadUserIcon;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetUploadHeadPortrait;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.AccountIconView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture shown by the AccountIconView, saves the crop as a JPEG in the cache folder and
 * uploads it as the user's avatar. On success the view gets the uploaded icon's address.
 */
public class AccountIconPresenter {
    private final UseCase uploadPortraitUseCase;
    /**
     * Shared with UploadIconSubscriber, which reads it when the result arrives.
     */
    AccountIconView view;

    public AccountIconPresenter(UseCase uploadPortraitUseCase) {
        this.uploadPortraitUseCase = uploadPortraitUseCase;
    }

    public void setView(AccountIconView view) {
        this.view = view;
    }

    public void uploadIcon(String userId) {
        Bitmap icon = view.cropIcon(view.getIconRect());
        // The file name is fixed, so each upload overwrites the previous crop.
        File file = new File(view.context().getCacheDir(), "head_portrait.jpg");
        // The stream is closed before the upload starts, so the file is complete when the use case
        // reads it by path. A write failure shows the error and no upload is sent.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the JPEG scale of 0 to 100.
            icon.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            view.showError(e.getMessage());
            return;
        }
        view.showLoading();
        ((GetUploadHeadPortrait) uploadPortraitUseCase).setParams(file.getPath(), userId);
        // Dropping any earlier upload first means only the latest request reports back to the
        // view.
        uploadPortraitUseCase.unsubscribe();
        uploadPortraitUseCase.execute(new UploadIconSubscriber(this));
    }

    /**
     * Call when the view goes away; it cancels the upload and clears the view reference.
     */
    public void destroy() {
        uploadPortraitUseCase.unsubscribe();
        view = null;
    }

    static final class UploadIconSubscriber extends DefaultSubscriber<DataUploadUserIcon> {
        final AccountIconPresenter presenter;

        UploadIconSubscriber(AccountIconPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onNext(DataUploadUserIcon o) {
            presenter.view.hideLoading();
            // Success needs all three: a response, error code 0 and an icon address.
            if (o != null && o.errorCode == 0 && o.iconUrl != null) {
                presenter.view.setIconPath(o.iconUrl);
            } else {
                // With no response, code 1 is passed instead, so reusltCode always receives a
                // code.
                ToastUtils.reusltCode(presenter.view.context(), o != null ? o.errorCode : 1);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Loading is hidden before the error text shows, as in onNext.
            presenter.view.hideLoading();
            presenter.view.showError(e.getMessage());
        }
    }
}
