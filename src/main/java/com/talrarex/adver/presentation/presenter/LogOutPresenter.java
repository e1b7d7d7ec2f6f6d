/*
 * Fetches a user's icon for the logout view. loadUserIcon puts the phone number into the
 * GetUserIcon use case and executes it with a subscriber that holds this presenter. That
 * subscriber forwards iconUrl and errorCode to getUserIconEnd, or the error message to
 * errerResult. setView must be called before results arrive, since the subscriber reads the view
 * without a null check. release unsubscribes both use cases.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.DataUserIcon;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetUserIcon;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.view.LogOutView;

public class LogOutPresenter {
	private final UseCase logOutUseCase;
    private final UseCase userIconUseCase;
	
	LogOutView view;
	
	public LogOutPresenter(UseCase logOutUseCase,UseCase userIconUseCase){
		this.logOutUseCase = logOutUseCase;
		this.userIconUseCase = userIconUseCase;
	}
	
	public void release() {
        this.logOutUseCase.unsubscribe();
		this.userIconUseCase.unsubscribe();
    }
	
	public void setView(LogOutView view){
		this.view = view;
	}

    public void loadUserIcon(String phone){
        ((GetUserIcon) userIconUseCase).setParams(phone);
        this.userIconUseCase.execute(new UserIconDataSubsciber(this));
    }

	
	static final class UserIconDataSubsciber extends DefaultSubscriber<DataUserIcon>{

        final LogOutPresenter presenter;

        UserIconDataSubsciber(LogOutPresenter presenter){
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataUserIcon o) {
            super.onNext(o);
            // A null result is ignored and the view is not notified.
            if (o != null) {
                presenter.view.getUserIconEnd(o.iconUrl,o.errorCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            presenter.view.errerResult(e.getMessage());
        }
    }
    
	
}
