package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetSendMessage;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.view.SendMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends one news text to the picked screens, one screen after another, then reports the names of
 * the screens that took it and of those that did not (failed names first, as the views expect).
 */
public class SendMessagePresenter {
    private final UseCase sendMessageUseCase;
    SendMessageView view;
    final List<String> successNames = new ArrayList<>();
    final List<String> failNames = new ArrayList<>();

    public SendMessagePresenter(UseCase sendMessageUseCase) {
        this.sendMessageUseCase = sendMessageUseCase;
    }

    public void attachView(SendMessageView view) {
        this.view = view;
    }

    /**
     * Sends to teids[i] and, when it answers, to the next one; pass 0 to send to all. teids and
     * screenNames go in the same order.
     */
    public void startSending(ArrayList<String> teids, ArrayList<String> screenNames, String userId,
                             String content, int position, int i) {
        if (teids == null || i >= teids.size()) {
            return;
        }
        if (i == 0) {
            successNames.clear();
            failNames.clear();
            if (view != null) {
                view.showSendProgress();
            }
        }
        ((GetSendMessage) sendMessageUseCase).setParams(teids.get(i), userId, content, position);
        sendMessageUseCase.unsubscribe();
        sendMessageUseCase.execute(new SendMessageSubscriber(this, teids, screenNames, userId, content, position, i));
    }

    public void stop() {
        sendMessageUseCase.unsubscribe();
        view = null;
    }

    static final class SendMessageSubscriber extends DefaultSubscriber<Common> {
        final SendMessagePresenter presenter;
        final ArrayList<String> teids, screenNames;
        final String userId, content;
        final int position, i;

        SendMessageSubscriber(SendMessagePresenter presenter, ArrayList<String> teids,
                              ArrayList<String> screenNames, String userId, String content, int position, int i) {
            this.presenter = presenter;
            this.teids = teids;
            this.screenNames = screenNames;
            this.userId = userId;
            this.content = content;
            this.position = position;
            this.i = i;
        }

        @Override
        public void onNext(Common common) {
            String name = screenNames != null && i < screenNames.size() ? screenNames.get(i) : teids.get(i);
            if (common != null && common.errorCode == 0) {
                presenter.successNames.add(name);
            } else {
                presenter.failNames.add(name);
            }
            if (i + 1 < teids.size()) {
                presenter.startSending(teids, screenNames, userId, content, position, i + 1);
            } else if (presenter.view != null) {
                presenter.view.hideSendProgress();
                presenter.view.renderRecipients(new ArrayList<>(presenter.failNames),
                        new ArrayList<>(presenter.successNames));
            }
        }

        /**
         * A failed request (no network, no answer) ends the round with the network error message.
         */
        @Override
        public void onError(Throwable e) {
            if (presenter.view != null) {
                presenter.view.hideSendProgress();
                presenter.view.finishSend();
            }
        }
    }
}
