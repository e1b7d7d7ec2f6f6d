/*
 * Stores a user id and, when the observable is built, passes it to UserRepository.getUser.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Fetches a user's profile and icon URL.
 */
public class GetUserMsg extends UseCase {
    private final UserRepository userRepository;
    private String userId;

    /**
     * This constructor takes the threads first and the repository last, unlike the use cases that
     * put the repository first. Any factory or manual wiring must follow this order.
     */
    public GetUserMsg(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                      UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void setParams(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.getUser(userId);
    }
}
