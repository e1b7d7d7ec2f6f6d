/*
 * Wraps UserRepository.updateUserAddress as a UseCase, forwarding the stored user id and office
 * name.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Changes the user's shop (office) name.
 */
public class GetSetOffice extends UseCase {
    private final UserRepository userRepository;
    private String userId;
    private String officeName;

    public GetSetOffice(UserRepository userRepository, ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Call before buildUseCaseObservable, which reads both fields; an unset name is passed as
     * null.
     */
    public void setParams(String userId, String officeName) {
        this.userId = userId;
        this.officeName = officeName;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The office name is the second argument of updateUserAddress; the observable is returned
        // as the repository produced it.
        return userRepository.updateUserAddress(userId, officeName);
    }
}
