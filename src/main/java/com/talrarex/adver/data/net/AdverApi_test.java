/*
 * Retrofit interface with one GET call whose int argument fills the {page} path segment, returning
 * an RxJava Observable of TestResponse.
 */
package com.talrarex.adver.data.net;

import com.talrarex.adver.data.entity.TestResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface AdverApi_test {

        @GET("data/福利/10/{page}")
        Observable<TestResponse> fetchPage(@Path("page") int page);



}
