/*
 * Wraps UserRepository.updateUserInfo as a use case. setParams stores a mobile phone and an email
 * address, and buildUseCaseObservable forwards both, phone first, when the observable is built, so
 * the parameters must be set beforehand.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Asks for a registration code sent to a phone or an email address (the other one empty).
 */
public class GetRegisterCodes extends UseCase {
    private final UserRepository userRepository;
    private String mobilePhone;
    private String emailAddress;

    public GetRegisterCodes(UserRepository userRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void setParams(String mobilePhone, String emailAddress) {
        this.mobilePhone = mobilePhone;
        this.emailAddress = emailAddress;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Both values are passed exactly as stored. Nothing in this class checks which one is
        // empty or whether both are set; that is left to the repository.
        return userRepository.updateUserInfo(mobilePhone, emailAddress);
    }
}
