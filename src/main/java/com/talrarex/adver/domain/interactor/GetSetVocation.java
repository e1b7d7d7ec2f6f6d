/*
 * Stores a user id and a vocation id. When the observable is built, it passes them in that order
 * to UserRepository.updateUserEmail; what that call sends is decided in the repository.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Changes the user's vocation (industry).
 */
public class GetSetVocation extends UseCase {
    private final UserRepository userRepository;
    private String userId;
    private String vocationId;

    public GetSetVocation(UserRepository userRepository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Call this before the observable is built. Unset fields stay null and are passed on as null.
     */
    public void setParams(String userId, String vocationId) {
        this.userId = userId;
        this.vocationId = vocationId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.updateUserEmail(userId, vocationId);
    }
}
