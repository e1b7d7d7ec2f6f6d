/*
 * Collects the filter and paging arguments for a store template query. When the observable is
 * built, it hands all six, in the same order, to TemplateRepository.fetchFilteredModels.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import rx.Observable;

/**
 * Fetches one page of store templates for a vocation, holiday and orientation (-1 = any).
 */
public class GetStoreTemplateList extends UseCase {
    private final TemplateRepository templateRepository;
    private String vocationId;
    private String holidayId;
    /**
     * ret is forwarded unchanged and nothing here substitutes -1, so an unset ret goes out as 0.
     */
    private int ret;
    private int index;
    private int pageSize;
    private String userId;

    public GetStoreTemplateList(TemplateRepository templateRepository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.templateRepository = templateRepository;
    }

    /**
     * This must run before the observable is built. The argument order matches
     * fetchFilteredModels, so swapping vocationId and holidayId compiles fine but swaps the
     * filters.
     */
    public void setParams(String vocationId, String holidayId, int ret, int index, int pageSize, String userId) {
        this.vocationId = vocationId;
        this.holidayId = holidayId;
        this.ret = ret;
        this.index = index;
        this.pageSize = pageSize;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return templateRepository.fetchFilteredModels(vocationId, holidayId, ret, index, pageSize, userId);
    }
}
