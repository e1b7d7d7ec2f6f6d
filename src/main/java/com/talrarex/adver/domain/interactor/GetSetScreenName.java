/*
 * Wraps ScreenRepository.setScreenInfo as a UseCase, forwarding a screen id, a new name and a user
 * id.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Renames a screen.
 */
public class GetSetScreenName extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    private String name;
    private String userId;

    public GetSetScreenName(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * The name sits between the two ids here and in setScreenInfo, so callers must not pass the
     * user id second.
     */
    public void setParams(String teid, String name, String userId) {
        this.teid = teid;
        this.name = name;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Reads the fields at call time; unset ones go out as null.
        return screenRepository.setScreenInfo(teid, name, userId);
    }
}
