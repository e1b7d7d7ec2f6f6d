/*
 * Use case that uploads a video, given as a string, through the program commit repository's
 * uplaodVideo, together with user id, group id, ed_id, index and click count. setData stores the
 * six values, and buildUseCaseObservable passes them on in that order each time it is built. The
 * values persist between runs until the next setData.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import javax.inject.Inject;

import rx.Observable;

public class GetUpLoadVideo extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    private String file;
    private String uId;
    private String gId;
    private String ed_id;
    private int index;
    private int clickCount;

    @Inject
    protected GetUpLoadVideo(ProgramCommitRepository programCommitRepository,ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository=programCommitRepository;
    }

    /**
     * Before setData the strings are null and index and clickCount are 0, and those values are
     * passed through unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return programCommitRepository.uplaodVideo(file,  uId,  gId,  ed_id,  index,  clickCount);
    }

    /**
     * Unlike GetSaveUploadResourceMsg, ed_id is a string here and clickCount is an int.
     */
    public void setData(String file, String uId, String gId, String ed_id, int index, int clickCount){
        this.file=file;
        this.uId=uId;
        this.gId=gId;
        this.ed_id=ed_id;
        this.index=index;
        this.clickCount=clickCount;
    }

}
