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

    private String teid;
    private String des;
    private String type;
    private String name;
    private String userId;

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
    public void setParams(String teid, String des, String type,String name,String userId) {
        this.teid = teid;
        this.des = des;
        this.type = type;
        this.name = name;
        this.userId = userId;
    }


    /**
     * Argument order must match ScreenRepository.addScreen.
     */
    @Override
    protected Observable buildObservable() {
        return this.screenRepository.addScreen(teid, des, type,name,userId);
    }
}
