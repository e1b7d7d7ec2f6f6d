/*
 * Drives the password-reset screen with two independent use cases: one requests a verification
 * code for a phone number, and the other submits the number, code and new password. Each request
 * sets that use case's parameters, unsubscribes it, then executes it with a fresh subscriber that
 * holds this presenter. The code subscriber reports the errorCode and clears the reset form. The
 * reset subscriber maps the Common through BasicDataMapper before handing it to the view. setView
 * must precede any request, and release unsubscribes both use cases and drops the view and mapper.
 */
package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetResetPassWord;
import com.talrarex.adver.domain.interactor.GetVcodeForReset;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.BasicDataMapper;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ResetPasswordView;
import com.talrarex.showmaker.R;

public class FindBackPasswordPresenter {
    private final UseCase vcodeUseCase;
    private final UseCase resetPasswordUseCase;
    ResetPasswordView view;
    BasicDataMapper mapper;

    public FindBackPasswordPresenter(UseCase vcodeUseCase, UseCase resetPasswordUseCase, BasicDataMapper mapper) {
        this.vcodeUseCase = vcodeUseCase;
        this.resetPasswordUseCase = resetPasswordUseCase;
        this.mapper = mapper;
    }

    public void hideLoading() {
        view.showResetForm();
    }

    //检测网络
    public void checkNetwork(Context context) {
        // The availability check uses the application context, while the toast uses the context
        // passed in. The countdown starts only when the network is reported available.
        if (!InternetUtils.isNetworkAvailable(context.getApplicationContext())) {
            ToastUtils.setToastToShow(context, R.string.get_data_error);
        } else {
            view.startCountdown();
        }
    }

    public void setView(ResetPasswordView view) {
        this.view = view;
    }

    public void requestVcode(String number) {
        ((GetVcodeForReset) vcodeUseCase).setParams(number);
		
		// The countdown is stopped at the moment the request is issued, before any response.
		view.stopCountdown();
        // unsubscribe runs before execute, so the earlier subscription ends before the new
        // subscriber is attached.
        this.vcodeUseCase.unsubscribe();
        this.vcodeUseCase.execute(new ResetVcodeSubscriber(this));
    }

    public void resetPassword(String number, String vcode, String password) {
        ((GetResetPassWord) resetPasswordUseCase).setParams(number, vcode, password);
        // Same order as requestVcode: parameters first, then unsubscribe, then execute. The cast
        // requires a GetResetPassWord.
        this.resetPasswordUseCase.unsubscribe();
        this.resetPasswordUseCase.execute(new ResetPasswordSubscriber(this));
    }

    public void release() {
        this.vcodeUseCase.unsubscribe();
        this.resetPasswordUseCase.unsubscribe();
        // After this, ResetVcodeSubscriber.onNext skips every view call because it checks view for
        // null.
        this.view = null;
        this.mapper = null;
    }

    static class ResetVcodeSubscriber extends DefaultSubscriber<Common> {

        final FindBackPasswordPresenter presenter;

        ResetVcodeSubscriber(FindBackPasswordPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common o) {
            super.onNext(o);
            // The form is cleared whenever a view is present, even for a null Common. The
            // errorCode is shown only for a non-null result.
            if(presenter.view != null) {
				if(o != null){
					Log.e("FindBackPassword", "===errorCode===" + o.errorCode);
					presenter.view.showResetCode(o.errorCode);
				}
				
				presenter.view.clearResetForm();
			}
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
			
			// On failure the form is cleared first and then the error message is shown.
			presenter.view.clearResetForm();
            
            presenter.view.showResetError(e.getMessage());
            Log.e("FindBackPassword", "=v=onError=" + e.getMessage());
        }
    }

    static class ResetPasswordSubscriber extends DefaultSubscriber<Common> {

        final FindBackPasswordPresenter presenter;

        ResetPasswordSubscriber(FindBackPasswordPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common o) {
            super.onNext(o);
			
            if (o != null) {
                Log.e("FindBackPassword", "======resetPassword==errorCode==" + o.errorCode);
                // The view receives the mapper's conversion of the Common, not the raw object; a
                // null result triggers no view call.
                presenter.view.onResetResult(presenter.mapper.map(o));
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            presenter.view.showResetError(e.getMessage());
            Log.e("FindBackPassword", "==onError=" + e.getMessage());
        }
    }
}
