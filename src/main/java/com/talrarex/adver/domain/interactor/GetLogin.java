/*
 * Wraps UserRepository.login as a use case. setParams stores the name and the password on the
 * instance, and buildUseCaseObservable hands both to the repository when the observable is built,
 * so setParams has to be called first.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Logs a user in.
 */
public class GetLogin extends UseCase {
    private final UserRepository userRepository;
    private String userName;
    /**
     * Both credentials stay on the instance after the build and are replaced only by the next
     * setParams call.
     */
    private String password;

    public GetLogin(UserRepository userRepository, ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void setParams(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.login(userName, password);
    }
}
