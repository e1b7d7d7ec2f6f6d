/*
 * Runs the injected upload use case when uploadHeadPortrait is called and passes it a subscriber
 * that writes each outcome to LogUtils: completion, the error message, or the result of the
 * returned User. The view given to setView is only stored, and resume, pause and destroy have
 * empty bodies.
 */
package com.talrarex.adver.presentation.presenter;

import android.support.annotation.NonNull;

import com.talrarex.adver.domain.User;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.util.LogUtils;
import com.talrarex.adver.presentation.view.AccountShopNameView;

import javax.inject.Inject;
import javax.inject.Named;

public class AccountShopNamePresenter implements Presenter {
    /**
     * Injected under the name "uploadHeadPortrait", so the binding with that qualifier decides
     * which use case runs.
     */
    private final UseCase getUploadHeadPortraitUseCase;
    private AccountShopNameView accountShopNameView;

    @Inject
    public AccountShopNamePresenter(@Named("uploadHeadPortrait") UseCase getUploadHeadPortraitUseCase) {
        this.getUploadHeadPortraitUseCase = getUploadHeadPortraitUseCase;
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void setView(@NonNull AccountShopNameView view) {
        this.accountShopNameView = view;
    }

    /**
     * 上传头像
     */
    public void uploadHeadPortrait(){
        // Each call builds a new subscriber, so callbacks from different uploads never share
        // state.
        getUploadHeadPortraitUseCase.execute(new UserHeadPortraitSubscriber());
    }

    /**
     * Its callbacks only log, tagged "点击", so the caller gets no result back from an upload.
     */
    private final class UserHeadPortraitSubscriber extends DefaultSubscriber<User> {

        @Override public void onCompleted() {
            LogUtils.i("点击","onCompleted: ");
        }

        @Override public void onError(Throwable e) {
            LogUtils.i("点击","onError:"+e.getMessage());
        }

        @Override public void onNext(User user) {
            LogUtils.i("点击","onNext:"+user.getResult());

        }
    }
}
