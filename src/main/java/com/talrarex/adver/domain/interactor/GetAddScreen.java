package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Adds a scanned screen to the user's account through ScreenRepository.addScreen.
 */
public class GetAddScreen extends UseCase {

    private final ScreenRepository screenRepository;

    private String programId;
    private String screenId;
    private String name;
    private String beginTime;
    private String endTime;

    /**
     * The constructor is protected, so only this package or subclasses can call it,
     * GetAddScreen_Factory included. The argument order differs from the download use cases.
     */
    protected GetAddScreen(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;
    }

    /**
     * Until this is called, all five values are null. They are passed on as given, in the order
     * of addScreen: teid, des, type, name, userId.
     */
    public void setParams(String programId, String screenId, String name,String beginTime,String endTime) {
        this.programId = programId;
        this.screenId = screenId;
        this.name = name;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }


    /**
     * Argument order must match ScreenRepository.addScreen.
     */
    @Override
    protected Observable buildObservable() {
        return this.screenRepository.addScreen(programId, screenId, name,beginTime,endTime);
    }
}
