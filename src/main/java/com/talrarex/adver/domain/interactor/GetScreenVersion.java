/*
 * Wraps ScreenRepository.getScreenVersion as a UseCase. setParams stores a screen id and a user
 * id, and buildUseCaseObservable passes them on in that order.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Fetches a screen's player version.
 */
public class GetScreenVersion extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    private String userId;

    public GetScreenVersion(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * Call before buildUseCaseObservable, which reads these fields; unset ones are passed as null.
     */
    public void setParams(String teid, String userId) {
        this.teid = teid;
        this.userId = userId;
    }

    /**
     * Returns the repository's Observable unchanged; no scheduler is applied here.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return screenRepository.getScreenVersion(teid, userId);
    }
}
