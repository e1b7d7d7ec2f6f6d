/*
 * When the observable is built, sends the user id together with the fixed client type to
 * UserRepository.checkNewVersion.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Asks the server for the newest app version.
 */
public class GetVersion extends UseCase {
    /** The kind of client asking, sent as getVersion's type. */
    private static final String APP_TYPE = "android";

    private final UserRepository userRepository;
    private String userId;

    /**
     * The threads come before the repository in this constructor, so anything wiring it by hand
     * must use this order.
     */
    public GetVersion(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                      UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Only the user id varies between requests; the type is always APP_TYPE.
     */
    public void setParams(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.checkNewVersion(userId, APP_TYPE);
    }
}
