/*
 * Holds a local file path and a user id. When the observable is built, it hands both to
 * UserRepository.uploadUserIcon; nothing here opens or checks the file.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Uploads an image file as the user's icon.
 */
public class GetUploadHeadPortrait extends UseCase {
    private final UserRepository userRepository;
    private String filePath;
    private String userId;

    public GetUploadHeadPortrait(UserRepository userRepository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * filePath comes first and userId second, matching uploadUserIcon. Call this before building,
     * or both values go out as null.
     */
    public void setParams(String filePath, String userId) {
        this.filePath = filePath;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.uploadUserIcon(filePath, userId);
    }
}
