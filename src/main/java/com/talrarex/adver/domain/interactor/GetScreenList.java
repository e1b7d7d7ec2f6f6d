/*
 * Wraps ScreenRepository.getScreenList as a use case keyed only by a user id. setParams stores the
 * id, and buildUseCaseObservable passes it to the repository when the observable is built.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Fetches the user's screens.
 */
public class GetScreenList extends UseCase {
    private final ScreenRepository screenRepository;
    /**
     * This is the only input. It is null until setParams runs, and later setParams calls change
     * only subsequent builds.
     */
    private String userId;

    public GetScreenList(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    public void setParams(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return screenRepository.getScreenList(userId);
    }
}
