/*
 * Holds the arguments for a screen work-time request and, when the observable is built, passes
 * them unchanged to ScreenRepository.addScreenProgram. Call setParams first, because
 * buildUseCaseObservable reads the fields at that moment and evaluates them as call arguments
 * then.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Sets a screen's working hours; timeWork is 2 for on, 1 for off.
 */
public class GetSetScreenWorkTime extends UseCase {
    private final ScreenRepository screenRepository;
    private String teid;
    private String beginTime;
    private String endTime;
    /**
     * Passed through as given. Nothing in this class checks or maps the value, so if setParams is
     * never called the repository receives 0 and the strings arrive as null.
     */
    private int timeWork;
    private String userId;

    public GetSetScreenWorkTime(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    public void setParams(String teid, String beginTime, String endTime, int timeWork, String userId) {
        this.teid = teid;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.timeWork = timeWork;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return screenRepository.addScreenProgram(teid, beginTime, endTime, timeWork, userId);
    }
}
