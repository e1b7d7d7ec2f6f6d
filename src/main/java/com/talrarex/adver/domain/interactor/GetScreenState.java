/*
 * Wraps ScreenRepository.getScreenState as a UseCase, forwarding the stored user id and screen id.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Fetches a screen's state and orientation.
 */
public class GetScreenState extends UseCase {
    private final ScreenRepository screenRepository;
    private String userId;
    private String teid;

    /**
     * Unlike the sibling use cases, the repository comes last here, so any code constructing this
     * class must pass arguments in this order.
     */
    public GetScreenState(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                          ScreenRepository screenRepository) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * User id comes first here, matching the repository call's order.
     */
    public void setParams(String userId, String teid) {
        this.userId = userId;
        this.teid = teid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return screenRepository.getScreenState(userId, teid);
    }
}
