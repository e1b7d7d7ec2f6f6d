/*
 * Use case that downloads a video from a URL into a local file through the template repository. A
 * caller first stores the URL and target file with setData. buildUseCaseObservable then passes
 * both to downloadVideoWithUrl, and the executors handed to the UseCase superclass decide where
 * that work runs.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;

public class GetDownLoadVideo extends UseCase {
    private final TemplateRepository templateRepository;
    private String url;
    private File file;

    @Inject
    public GetDownLoadVideo(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            TemplateRepository templateRepository) {
        super(threadExecutor, postExecutionThread);
        this.templateRepository = templateRepository;
    }

    /**
     * Reads url and file at build time, so building before setData passes nulls to the repository.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return templateRepository.downloadVideoWithUrl(url, file);
    }

    /**
     * The stored values persist between runs; a later setData changes what the next build
     * downloads.
     */
    public void setData(String url, File file) {
        this.url = url;
        this.file = file;
    }

}
