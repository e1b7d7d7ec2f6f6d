/*
 * Turns a screen's message-list request into a use case. setParams records the screen's teid and
 * the user id, and buildUseCaseObservable passes them, in that order, to
 * ScreenRepository.getMessageList.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Fetches the news messages on a screen.
 */
public class GetMessageList extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    private String userId;

    public GetMessageList(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    public void setParams(String teid, String userId) {
        this.teid = teid;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The fields are read only when the observable is built, so a later setParams does not
        // change an observable already returned; fields never set go through as null.
        return screenRepository.getMessageList(teid, userId);
    }
}
