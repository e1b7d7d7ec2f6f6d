/*
 * Wraps UserRepository.updateUserField as a use case. setParams stores a user name, a verification
 * code and a new password, and buildUseCaseObservable forwards all three when the observable is
 * built, so the parameters have to be set first.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Resets a forgotten password with the code sent for it.
 */
public class GetResetPassWord extends UseCase {
    private final UserRepository userRepository;
    private String userName;
    private String vcode;
    private String password;

    public GetResetPassWord(UserRepository userRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void setParams(String userName, String vcode, String password) {
        this.userName = userName;
        this.vcode = vcode;
        this.password = password;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The order is userName, vcode, password, matching setParams. All three stay on the
        // instance after the build until the next setParams replaces them.
        return userRepository.updateUserField(userName, vcode, password);
    }
}
