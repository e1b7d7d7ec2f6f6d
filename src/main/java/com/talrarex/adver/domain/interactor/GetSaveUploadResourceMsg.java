/*
 * Use case that sends an upload-resource record to the program commit repository: user, group,
 * click count, ed_id, index, MD5, resource type, file name and size. setData stores the nine
 * values in fields, and buildUseCaseObservable later passes them unchanged, in the same order, to
 * saveUploadResourceMsg. The object keeps that state between runs, so the last setData wins.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import javax.inject.Inject;

import rx.Observable;

public class GetSaveUploadResourceMsg extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    private String userId;
    private String groupId;
    private String clickCount;
    private int ed_id;
    private int index;
    private String md5;
    private String resourceType;
    private String fileName;
    private String fileSize;

    /**
     * The constructor is protected, so outside this package and its subclasses instances come
     * through injection.
     */
    @Inject
    protected GetSaveUploadResourceMsg(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    /**
     * Fields are read at build time; before setData the strings are null and ed_id and index are
     * 0, and those go to the repository as is.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return programCommitRepository.saveUploadResourceMsg(userId, groupId, clickCount, ed_id, index, md5, resourceType, fileName, fileSize);
    }

    /**
     * ed_id and index are ints here, while the entity and domain holders keep them as strings.
     */
    public void setData(String userId, String groupId, String clickCount, int ed_id, int index, String md5, String resourceType, String fileName, String fileSize) {
        this.userId = userId;
        this.groupId = groupId;
        this.clickCount = clickCount;
        this.ed_id = ed_id;
        this.index = index;
        this.md5 = md5;
        this.resourceType = resourceType;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }


}
