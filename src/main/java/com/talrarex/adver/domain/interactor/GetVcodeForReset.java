/*
 * Keeps a user name. When the observable is built, it passes the name to
 * UserRepository.getUserInfo; the class adds nothing of its own to the request.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Asks for a code to reset a forgotten password.
 */
public class GetVcodeForReset extends UseCase {
    private final UserRepository userRepository;
    private String userName;

    public GetVcodeForReset(UserRepository userRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Set this before the observable is built, or an unset name goes out as null.
     */
    public void setParams(String userName) {
        this.userName = userName;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.getUserInfo(userName);
    }
}
