/*
 * Wraps UserRepository.updateUserPhone as a UseCase. setParams stores a user id and a phone
 * number, and buildUseCaseObservable forwards them unchanged.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Changes the user's phone number.
 */
public class GetSetPhone extends UseCase {
    private final UserRepository userRepository;
    private String userId;
    private String phone;

    public GetSetPhone(UserRepository userRepository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Must be called before buildUseCaseObservable; unset values are passed as null.
     */
    public void setParams(String userId, String phone) {
        this.userId = userId;
        this.phone = phone;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Returns the repository's Observable directly; no scheduler is applied in this method.
        return userRepository.updateUserPhone(userId, phone);
    }
}
