/*
 * Hands out AdverApi instances under one shared lock: the plain and test APIs are created on first
 * request and cached, while each progress request builds a new client bound to its listener.
 */
package com.talrarex.adver.data.net;

import com.talrarex.adver.data.net.api.AdverApi;
import com.talrarex.adver.domain.DownloadProgressListener;

public class AdverFactory {

    static AdverApi progressApi;//进度
    protected static final Object lock = new Object();
    static AdverApi_test testApi = null;
    public static AdverApi api = null;

    public static AdverApi getApi() {
        synchronized (lock) {
            if (null == api)
                api = new AdverClient().getApi();
            return api;
        }
    }

    /**
     * Overwrites progressApi on every call, so the field holds only the API for the most recent
     * listener.
     */
    public static AdverApi getProgressApi(DownloadProgressListener downloadProgressListener) {
        synchronized (lock) {
            return  progressApi = new AdverClient(downloadProgressListener).getApi();
        }
    }

    public static AdverApi_test getTestApi() {
        synchronized (lock) {
            if (null == testApi)
                testApi = new AdverRetrofit().getApi();
            return testApi;
        }
    }


}
