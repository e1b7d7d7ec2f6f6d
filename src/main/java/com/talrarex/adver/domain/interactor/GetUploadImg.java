/*
 * Gathers the arguments for uploading one page image. When the observable is built, it forwards
 * them in the same order to ProgramCommitRepository.uploadImage.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Uploads one image of a program's page.
 */
public class GetUploadImg extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    private String filePath;
    private String userId;
    private String edId;
    /**
     * index and clickCount are strings passed as given, so any number formatting is up to the
     * caller.
     */
    private String index;
    private String groupId;
    private String clickCount;

    public GetUploadImg(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    /**
     * These are six strings with no type checks between them, so the order must track uploadImage
     * exactly. Fields that are never set here are sent as null.
     */
    public void setParams(String filePath, String userId, String edId, String index, String groupId, String clickCount) {
        this.filePath = filePath;
        this.userId = userId;
        this.edId = edId;
        this.index = index;
        this.groupId = groupId;
        this.clickCount = clickCount;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return programCommitRepository.uploadImage(filePath, userId, edId, index, groupId, clickCount);
    }
}
