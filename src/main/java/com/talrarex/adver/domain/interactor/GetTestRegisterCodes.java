/*
 * Stores a user name and a code. When the observable is built, it passes them to
 * UserRepository.changePassword; this class does not check the code itself.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Checks a registration code.
 */
public class GetTestRegisterCodes extends UseCase {
    private final UserRepository userRepository;
    private String userName;
    private String vcode;

    public GetTestRegisterCodes(UserRepository userRepository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Set both values before the observable is built, or an unset value is passed on as null.
     */
    public void setParams(String userName, String vcode) {
        this.userName = userName;
        this.vcode = vcode;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.changePassword(userName, vcode);
    }
}
