package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetAddScreen;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.view.NewScreenView;

/**
 * Adds a scanned screen (teid, des, type from its QR code) to the user's screens under the chosen
 * name, and reports the outcome to the NewScreenView given through attachView.
 */
public class AddNewScreenPresenter {
    private final UseCase addScreenUseCase;
    NewScreenView view;

    public AddNewScreenPresenter(UseCase addScreenUseCase) {
        this.addScreenUseCase = addScreenUseCase;
    }

    public void attachView(NewScreenView view) {
        this.view = view;
    }

    /**
     * The cast needs the injected use case to be a GetAddScreen.
     */
    public void submitScreen(String teid, String des, String type, String name, String userId) {
        ((GetAddScreen) addScreenUseCase).setParams(teid, des, type, name, userId);
        addScreenUseCase.unsubscribe();
        addScreenUseCase.execute(new AddScreenSubscriber(this));
    }

    public void unsubscribe() {
        addScreenUseCase.unsubscribe();
        view = null;
    }

    static final class AddScreenSubscriber extends DefaultSubscriber<Common> {
        final AddNewScreenPresenter presenter;

        AddScreenSubscriber(AddNewScreenPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onNext(Common common) {
            // Error code 0 is success; any other code is passed on for its message.
            if (common != null && presenter.view != null) {
                presenter.view.onSaveResult(common.errorCode == 0, common.errorCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (presenter.view != null) {
                presenter.view.showMessage(e.getMessage());
            }
        }
    }
}
