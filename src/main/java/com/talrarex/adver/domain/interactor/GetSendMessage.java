/*
 * Wraps ScreenRepository.addScreenItem as a UseCase. setParams stores a screen id, a user id, the
 * message text and a position, and buildUseCaseObservable forwards all four in that order.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Sends a news text to a screen; position is 0 top, 1 center, 2 bottom.
 */
public class GetSendMessage extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    private String userId;
    private String content;
    /**
     * Defaults to 0 if setParams is never called; the value is forwarded as is with no range
     * check.
     */
    private int position;

    public GetSendMessage(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * Must run before buildUseCaseObservable; unset strings, including the message text, are
     * passed as null.
     */
    public void setParams(String teid, String userId, String content, int position) {
        this.teid = teid;
        this.userId = userId;
        this.content = content;
        this.position = position;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return screenRepository.addScreenItem(teid, userId, content, position);
    }
}
