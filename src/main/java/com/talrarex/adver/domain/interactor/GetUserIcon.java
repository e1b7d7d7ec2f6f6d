/*
 * Stores one user id. When the observable is built, it asks UserRepository.getUserIcon with that
 * id; the emitted value is whatever that repository call produces.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Fetches a user's icon URL.
 */
public class GetUserIcon extends UseCase {
    private final UserRepository userRepository;
    private String userId;

    public GetUserIcon(UserRepository userRepository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Call this before building. With no call the id is null and is passed on as null.
     */
    public void setParams(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.getUserIcon(userId);
    }
}
