/*
 * Wraps ScreenRepository.updateScreenByIndex as a UseCase, forwarding a screen id, an int ret and
 * a user id.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Sets a screen's orientation (0 horizontal, 1 vertical).
 */
public class GetSetScreenRet extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    /**
     * Defaults to 0 if setParams is never called; the value goes to the repository with no range
     * check.
     */
    private int ret;
    private String userId;

    public GetSetScreenRet(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * Call before buildUseCaseObservable; the int sits between the two ids.
     */
    public void setParams(String teid, int ret, String userId) {
        this.teid = teid;
        this.ret = ret;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return screenRepository.updateScreenByIndex(teid, ret, userId);
    }
}
