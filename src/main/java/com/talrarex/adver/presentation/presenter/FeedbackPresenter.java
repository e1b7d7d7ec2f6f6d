/*
 * Sends user feedback: setCommon loads the user id, content and contact into the single use case
 * and runs it with a SetCommonSubscriber that holds this presenter. The subscriber passes the
 * returned errorCode to the BeanView through resultSetUserData, or the error message through
 * errerResult. setView must be called before any result arrives, because both callbacks read the
 * view field directly. destroy ends the use case's subscription.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetSetCommon;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.view.BeanView;

/**
 * Presenter that sends the user's feedback content with a contact, and reports the outcome to the
 * BeanView given through setView.
 */
public class FeedbackPresenter {
    private final UseCase useCase;
    BeanView view;

    public FeedbackPresenter(UseCase useCase) {
        this.useCase = useCase;
    }

    public void destroy(){
        this.useCase.unsubscribe();
    }

    public void setView(BeanView beanView){
        this.view = beanView;
    }

    /**
     * The use case must actually be a GetSetCommon, or the cast throws ClassCastException.
     * Parameters are set before execute so that this run carries these values.
     */
    public void setCommon(String userId, String content, String contact) {
        ((GetSetCommon) useCase).setParams(userId, content, contact);
        this.useCase.execute(new SetCommonSubscriber(this));
    }

    /**
     * Static nested class that reaches the view through an explicit presenter reference rather
     * than an implicit outer instance.
     */
    static final class SetCommonSubscriber extends DefaultSubscriber<Common>{
        final FeedbackPresenter presenter;

        SetCommonSubscriber(FeedbackPresenter presenter){
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common o) {
            super.onNext(o);
            // A null Common produces no view call at all.
            if (o != null){
                presenter.view.resultSetUserData(o.errorCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            presenter.view.errerResult(e.getMessage());
        }
    }
}
