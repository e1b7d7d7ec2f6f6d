/*
 * Use case fetching a page of bought templates from TemplateRepository.getBoughtTemplateList by
 * page index, page size and category.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import rx.Observable;

public class GetBoughtTemplateList extends UseCase {

    private final TemplateRepository templateRepository;

    /**
     * The ints default to 0, so without setParams the request goes out with index 0, size 0 and a
     * null category.
     */
    private int pageIndex;
    private int pageSize;
    private String category;

    public GetBoughtTemplateList(TemplateRepository templateRepository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.templateRepository = templateRepository;
    }

    /**
     * Values pass to the repository unchecked; no range check on index or size happens here.
     */
    public void setParams(int pageIndex, int pageSize, String category) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.category = category;
    }

    @Override
    protected Observable buildObservable() {
        return this.templateRepository.getBoughtTemplateList(pageIndex, pageSize, category);
    }
}
