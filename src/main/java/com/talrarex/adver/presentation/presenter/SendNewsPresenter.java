/*
 * Runs one screen-list request at a time through a GetScreenList use case and hands the mapped
 * result to an attached view. stop() both cancels the request and detaches the view, and the
 * subscriber checks the view on every callback, so a late answer is dropped. loadScreens may run
 * before attachView, in which case the loading indicator is not shown.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.DataScreenList;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetScreenList;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;
import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.view.SendNewsScreenSelectedView;
import com.talrarex.showmaker.R;

import java.util.ArrayList;

/**
 * Loads the user's screens for the news screen picker and hands them to the view as models.
 */
public class SendNewsPresenter {
    private final UseCase screenListUseCase;
    private final ScreenModelDataMapper mapper;
    SendNewsScreenSelectedView view;

    public SendNewsPresenter(UseCase screenListUseCase, ScreenModelDataMapper mapper) {
        this.screenListUseCase = screenListUseCase;
        this.mapper = mapper;
    }

    public void attachView(SendNewsScreenSelectedView view) {
        this.view = view;
    }

    public void loadScreens(String userId) {
        if (view != null) {
            view.hideRetry();
            view.showLoading();
        }
        ((GetScreenList) screenListUseCase).setParams(userId);
        // Unsubscribing before execute drops any pending load, so repeated calls leave only the
        // newest subscriber active.
        screenListUseCase.unsubscribe();
        screenListUseCase.execute(new ScreenListSubscriber(this));
    }

    public void stop() {
        screenListUseCase.unsubscribe();
        view = null;
    }

    static final class ScreenListSubscriber extends DefaultSubscriber<DataScreenList> {
        final SendNewsPresenter presenter;

        ScreenListSubscriber(SendNewsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onNext(DataScreenList data) {
            SendNewsScreenSelectedView view = presenter.view;
            if (view == null) {
                return;
            }
            view.hideLoading();
            // A non-zero error code is treated like no answer: only the retry option is shown,
            // with no error message, unlike onError.
            if (data == null || data.errorCode != 0) {
                view.showRetry();
                return;
            }
            // The mapped list is copied into an ArrayList for the view.
            view.renderNewsScreens(new ArrayList<ScreenListModel>(presenter.mapper.mapList(data.getList())));
        }

        @Override
        public void onError(Throwable e) {
            SendNewsScreenSelectedView view = presenter.view;
            if (view != null) {
                view.hideLoading();
                view.showRetry();
                // The message comes from string resources through the view's context, so the view
                // must still be attached, which the check above ensures.
                view.showError(view.context().getString(R.string.exception_message_generic));
            }
        }
    }
}
