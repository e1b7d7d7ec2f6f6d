/*
 * Use case that requests a file from a URL through UserRepository.getApk, reporting progress to a
 * DownloadProgressListener. It extends UseCaseDownLoad, whose constructor takes only the
 * post-execution thread and no thread executor.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.DownloadProgressListener;
import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

public class GetApk extends UseCaseDownLoad {

    private final UserRepository userRepository;

    private String url;
    private DownloadProgressListener listener;

    public GetApk(UserRepository userRepository, PostExecutionThread postExecutionThread) {
        super(postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Set both before the observable is built; a null url or listener is passed on to the
     * repository as is.
     */
    public void setParams(String url, DownloadProgressListener listener){
        this.url=url;
        this.listener=listener;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected Observable buildObservable() {
        return this.userRepository.getApk(url, listener);
    }
}
