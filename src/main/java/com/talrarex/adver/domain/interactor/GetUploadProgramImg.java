/*
 * Keeps a file path, a user id and a group id. When the observable is built, it passes them to
 * ProgramCommitRepository.uploadProgramImage; the file itself is not opened or checked here.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Uploads a program's screenshot.
 */
public class GetUploadProgramImg extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    private String filePath;
    private String userId;
    private String groupId;

    public GetUploadProgramImg(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    /**
     * This must be called before the observable is built, because the fields are read at that
     * moment. An unset value is passed as null.
     */
    public void setParams(String filePath, String userId, String groupId) {
        this.filePath = filePath;
        this.userId = userId;
        this.groupId = groupId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return programCommitRepository.uploadProgramImage(filePath, userId, groupId);
    }
}
