/*
 * Use case that fetches from a URL into a given File through TemplateRepository.downloadHtml.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import java.io.File;

import rx.Observable;

public class DownLoadHtml extends UseCase {

    private final TemplateRepository templateRepository;
    private String url;
    private File file;

    public DownLoadHtml(ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread, TemplateRepository templateRepository) {
        super(threadExecutor, postExecutionThread);
        this.templateRepository = templateRepository;
    }

    /**
     * Must run before buildObservable, which reads url and file when it is called; until then both
     * are null. A later call changes what the next build uses.
     */
    public void setParams(String mUrl, File file){
        this.url=mUrl;
        this.file=file;
    }
    @Override
    protected Observable buildObservable() {
        return this.templateRepository.downloadHtml(url, file);
    }

}
