/*
 * Wraps the ProgramCommitRepository.uplaodVideoThumb request as a UseCase. setData records a file
 * string, ids, an index and a click count, and buildUseCaseObservable forwards them to the
 * repository, so setData must run before the observable is built.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 1.上传视频缩略图
 */
public class GetUploadThumb extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    private String file;
    private String uId;
    private String gId;
    private String ed_id;
    private String treeId;
    private int index;
    private int clickCount;
    @Inject
    protected GetUploadThumb(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // Arguments follow setData's order; unset strings are null and unset ints are 0, and here
        // ed_id is a String and clickCount an int.
        return programCommitRepository.uplaodVideoThumb(file,uId,gId,ed_id,treeId,index,clickCount);
    }

    /**
     * Replaces every stored value at once; earlier values are lost.
     */
    public void setData(String file, String uId, String gId, String ed_id,String treeId,int index,int clickCount) {
        this.file = file;
        this.uId = uId;
        this.gId = gId;
        this.ed_id = ed_id;
        this.treeId = treeId;
        this.index = index;
        this.clickCount = clickCount;
    }
}
