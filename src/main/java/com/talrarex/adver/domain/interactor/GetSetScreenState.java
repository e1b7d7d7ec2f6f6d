/*
 * Wraps ScreenRepository.queryScreenState as a UseCase. setParams stores a screen id, a user id
 * and an int state, and buildUseCaseObservable forwards the three in that order.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Switches a screen's playback to the given state (1 or 2).
 */
public class GetSetScreenState extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    private String userId;
    /**
     * Defaults to 0 if setParams is never called; no range check is made before it reaches the
     * repository.
     */
    private int state;

    public GetSetScreenState(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * Must precede buildUseCaseObservable, which reads these three fields.
     */
    public void setParams(String teid, String userId, int state) {
        this.teid = teid;
        this.userId = userId;
        this.state = state;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return screenRepository.queryScreenState(teid, userId, state);
    }
}
