/*
 * Wraps one ProgramCommitRepository.uploadCheckMd5 request as a UseCase. setData stores the seven
 * request values in fields, and buildUseCaseObservable reads them back when the observable is
 * built, so setData has to be called first.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 1.检查MD5值
 */
public class GetUploadCheckMd5 extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    private String userId;
    private String clickCount;
    private String groupId;
    private String resourceType;
    private String md5;
    private int index;
    private int ed_id;
    @Inject
    protected GetUploadCheckMd5(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // Passes the stored values in setData's order; if setData was never called, the strings
        // are null and index and ed_id are 0.
        return programCommitRepository.uploadCheckMd5(userId,clickCount,groupId,resourceType,md5,index,ed_id);
    }
    /**
     * Overwrites all seven fields together, and the values stay until the next call.
     */
    public void setData(String userId,String clickCount,String groupId,String resourceType,String md5,int index,int ed_id){
     this.userId = userId;
     this.clickCount = clickCount;
     this.groupId = groupId;
     this.resourceType = resourceType;
     this.md5 = md5;
     this.index = index;
     this.ed_id = ed_id;
    }
}
