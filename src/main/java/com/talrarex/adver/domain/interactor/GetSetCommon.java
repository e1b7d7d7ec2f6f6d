/*
 * Wraps UserRepository.updateUserPassword as a UseCase. setParams stores a user id, a content
 * string and a phone string, and buildUseCaseObservable passes those three to that repository
 * method in that order.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Sends feedback with a contact phone.
 */
public class GetSetCommon extends UseCase {
    private final UserRepository userRepository;
    private String userId;
    private String content;
    private String phone;

    public GetSetCommon(UserRepository userRepository, ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Must run before buildUseCaseObservable; fields left unset are sent as null.
     */
    public void setParams(String userId, String content, String phone) {
        this.userId = userId;
        this.content = content;
        this.phone = phone;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // No validation happens here; values reach the repository unchanged.
        return userRepository.updateUserPassword(userId, content, phone);
    }
}
