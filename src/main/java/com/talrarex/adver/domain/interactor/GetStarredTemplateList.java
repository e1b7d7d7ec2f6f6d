/*
 * Keeps a page position, a page size and a user id. When the observable is built, it forwards them
 * to TemplateRepository.fetchModels to get one page of results.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import rx.Observable;

/**
 * Fetches one page of starred templates.
 */
public class GetStarredTemplateList extends UseCase {
    private final TemplateRepository templateRepository;
    private int index;
    private int pageSize;
    private String userId;

    public GetStarredTemplateList(TemplateRepository templateRepository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.templateRepository = templateRepository;
    }

    /**
     * Both ints are passed unchecked. If setParams is never called they stay 0, so the request
     * goes out with index 0 and pageSize 0.
     */
    public void setParams(int index, int pageSize, String userId) {
        this.index = index;
        this.pageSize = pageSize;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return templateRepository.fetchModels(index, pageSize, userId);
    }
}
