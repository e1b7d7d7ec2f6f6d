/*
 * Keeps a page number. When the observable is built, it asks ProgramRepository.fetchPrograms for
 * that page; this repository comes from domain.repository rather than
 * domain.repository.repository.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.ProgramRepository;

import rx.Observable;

/**
 * Fetches one page of the sample video feed.
 */
public class GetVideos extends UseCase {
    private final ProgramRepository programRepository;
    private int page;

    public GetVideos(ProgramRepository programRepository, ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programRepository = programRepository;
    }

    /**
     * This setter is named setPage, not setParams, and page stays 0 if it is never set.
     */
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return programRepository.fetchPrograms(page);
    }
}
