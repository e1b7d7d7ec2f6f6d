/*
 * Use case around ScreenRepository.removeProgram. setParams records teid, programName and userId,
 * and buildUseCaseObservable forwards them unchanged.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Deletes a program from a screen.
 */
public class GetDeleteProgram extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    private String programName;
    private String userId;

    public GetDeleteProgram(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * The order is teid, then programName, the reverse of GetDeleteProcess's first two. Swapping
     * them by mistake still compiles, since all three are Strings.
     */
    public void setParams(String teid, String programName, String userId) {
        this.teid = teid;
        this.programName = programName;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Built from the fields as they stand, so setParams must be called first.
        return screenRepository.removeProgram(teid, programName, userId);
    }
}
