/*
 * Carries the six arguments of an ad-area upload. When the observable is built, it passes them in
 * the same order to ProgramCommitRepository.uploadAdarea. adArea is already a string when
 * setParams receives it, so any encoding of the page happens in the caller.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Uploads a program's ad area (the edited page) and gets its programId.
 */
public class GetUploadAdarea extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    private String userId;
    private String adArea;
    private String name;
    private String groupId;
    private String modelId;
    private String programId;

    public GetUploadAdarea(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    /**
     * All six parameters are strings, so the compiler cannot catch a swapped pair such as groupId
     * and modelId. Keep the order aligned with uploadAdarea. Values that are never set go out as
     * null.
     */
    public void setParams(String userId, String adArea, String name, String groupId, String modelId, String programId) {
        this.userId = userId;
        this.adArea = adArea;
        this.name = name;
        this.groupId = groupId;
        this.modelId = modelId;
        this.programId = programId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return programCommitRepository.uploadAdarea(userId, adArea, name, groupId, modelId, programId);
    }
}
