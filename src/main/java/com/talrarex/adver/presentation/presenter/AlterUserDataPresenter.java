/*
 * Each setter fills in its own use case's parameters by casting it to the concrete interactor
 * type, then run() cancels any earlier run of that use case and executes it with a
 * SetUserDataSubscriber that reports through the shared view field. The four use cases are
 * separate, so different fields can be saved at the same time, but saving the same field again
 * cancels its earlier request. attachView must be called before a result arrives, and unsubscribe
 * cancels all four.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetSetAddress;
import com.talrarex.adver.domain.interactor.GetSetOffice;
import com.talrarex.adver.domain.interactor.GetSetPhone;
import com.talrarex.adver.domain.interactor.GetSetVocation;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.view.UserDataSettingView;

/**
 * Changes one field of the user's data (shop name, industry, phone or address) on the server and
 * reports the result code, or the failure, to the attached UserDataSettingView.
 */
public class AlterUserDataPresenter {
    private final UseCase setOfficeUseCase;
    private final UseCase setVocationUseCase;
    private final UseCase setPhoneUseCase;
    private final UseCase setAddressUseCase;
    /**
     * Read by SetUserDataSubscriber when a response or error arrives, so it must be set by then.
     */
    UserDataSettingView view;

    public AlterUserDataPresenter(UseCase setOfficeUseCase, UseCase setVocationUseCase,
                                  UseCase setPhoneUseCase, UseCase setAddressUseCase) {
        this.setOfficeUseCase = setOfficeUseCase;
        this.setVocationUseCase = setVocationUseCase;
        this.setPhoneUseCase = setPhoneUseCase;
        this.setAddressUseCase = setAddressUseCase;
    }

    public void attachView(UserDataSettingView view) {
        this.view = view;
    }

    /**
     * The cast requires the injected setOfficeUseCase to be a GetSetOffice; the same holds for
     * each setter and its own interactor type.
     */
    public void setOffice(String userId, String officeName) {
        ((GetSetOffice) setOfficeUseCase).setParams(userId, officeName);
        run(setOfficeUseCase);
    }

    public void setVocation(String userId, String vocationId) {
        ((GetSetVocation) setVocationUseCase).setParams(userId, vocationId);
        run(setVocationUseCase);
    }

    public void setPhone(String userId, String phone) {
        ((GetSetPhone) setPhoneUseCase).setParams(userId, phone);
        run(setPhoneUseCase);
    }

    /**
     * The use case's setParams takes the address first and then longitude and latitude, which is
     * not this method's parameter order.
     */
    public void setAddress(String userId, String longitude, String latitude, String address) {
        ((GetSetAddress) setAddressUseCase).setParams(userId, address, longitude, latitude);
        run(setAddressUseCase);
    }

    /**
     * For a value that did not change: reports success without asking the server.
     */
    public void reportSuccess() {
        // Passes 0, the same code a successful server response carries, so the view treats both
        // the same way.
        view.resultSetUserData(0);
    }

    /**
     * Cancels all four use cases; the view reference is left in place.
     */
    public void unsubscribe() {
        setOfficeUseCase.unsubscribe();
        setVocationUseCase.unsubscribe();
        setPhoneUseCase.unsubscribe();
        setAddressUseCase.unsubscribe();
    }

    private void run(UseCase useCase) {
        // Cancelling first means a repeated save of the same field reports only its latest result.
        useCase.unsubscribe();
        useCase.execute(new SetUserDataSubscriber(this));
    }

    static final class SetUserDataSubscriber extends DefaultSubscriber<Common> {
        final AlterUserDataPresenter presenter;

        SetUserDataSubscriber(AlterUserDataPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onNext(Common o) {
            // A null response reports nothing, so the view gets neither a result nor an error.
            if (o != null) {
                presenter.view.resultSetUserData(o.errorCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The view is given only the throwable's message text.
            presenter.view.errerResult(e.getMessage());
        }
    }
}
