/*
 * Holds a user id, a template id and a collect flag. When the observable is built, it passes them
 * to TemplateRepository.fetchCommon.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import rx.Observable;

/**
 * Stars (collect "1") or unstars (collect "0") a template.
 */
public class StarOrNotTemplate extends UseCase {
    private final TemplateRepository templateRepository;
    private String userId;
    private String modelId;
    /**
     * The flag is kept as a string and passed unchanged. This class does not check it against "1"
     * or "0", so whatever string is set reaches the repository.
     */
    private String collect;

    public StarOrNotTemplate(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                             TemplateRepository templateRepository) {
        super(threadExecutor, postExecutionThread);
        this.templateRepository = templateRepository;
    }

    /**
     * Call this before building; the constructor leaves the repository last and all three fields
     * null.
     */
    public void setParams(String userId, String modelId, String collect) {
        this.userId = userId;
        this.modelId = modelId;
        this.collect = collect;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return templateRepository.fetchCommon(userId, modelId, collect);
    }
}
