/*
 * Use case that fetches from a URL into a File through TemplateRepository.downloadImg; the same
 * shape as DownLoadHtml, differing only in the repository call.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import java.io.File;

import rx.Observable;

public class DownLoadImg extends UseCase {

    private final TemplateRepository templateRepository;
    private String url;
    private File file;

    public DownLoadImg(ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread, TemplateRepository templateRepository) {
        super(threadExecutor, postExecutionThread);
        this.templateRepository = templateRepository;
    }

    /**
     * Call before the observable is built: buildObservable reads url and file at that point, and
     * both are null until set.
     */
    public void setParams(String mUrl, File file){
        this.url=mUrl;
        this.file=file;
    }

    @Override
    protected Observable buildObservable() {
        return this.templateRepository.downloadImg(url, file);
    }

}
