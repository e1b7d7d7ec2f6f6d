/*
 * Builds one Retrofit client when it is constructed and afterwards hands out the same
 * AdverApi_test proxy on every call.
 */
package com.talrarex.adver.data.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the AdverApi_test client for the sample feed ("data/福利/10/{page}" of the gank.io API).
 */
public class AdverRetrofit {
    private final AdverApi_test api;

    /**
     * Package-private, so only code in this package can create it. Gson turns JSON bodies into
     * objects, and the RxJava adapter lets interface methods return Observables.
     */
    AdverRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://gank.io/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        api = retrofit.create(AdverApi_test.class);
    }

    public AdverApi_test getApi() {
        return api;
    }
}
