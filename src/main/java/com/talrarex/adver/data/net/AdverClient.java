/*
 * Builds Retrofit implementations of AdverApi against one host, decoding JSON with Gson and
 * returning RxJava Observables. The no-argument constructor uses the shared static OkHttpClient,
 * whose interceptor adds a platform header. The listener constructor builds a fresh client for
 * each instance with only the progress interceptor and connection retry.
 */
package com.talrarex.adver.data.net;

import com.talrarex.adver.data.net.api.AdverApi;
import com.talrarex.adver.domain.DownloadProgressListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdverClient {
    public static String host = System.getProperty("adver.host", "server.example");
    private static OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new MyInterceptor()).connectTimeout(15, TimeUnit.SECONDS).build();
    private static Converter.Factory converterFactory = GsonConverterFactory.create();
    private static CallAdapter.Factory callAdapterFactory = RxJavaCallAdapterFactory.create();

    private final AdverApi api;

    /**
     * Package-private, so only code in this package, such as AdverFactory, can build the
     * header-adding variant.
     */
    AdverClient() {
        final Retrofit retrofit = new Retrofit.Builder()
                .client(client).baseUrl("http://" + host + "/apm-web/")
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
        api = retrofit.create(AdverApi.class);
    }

    /**
     * Requests from this client carry no deviceplatform-xbh header, since MyInterceptor is not
     * added to client2.
     */
    public AdverClient(DownloadProgressListener progressListener) {

        DownloadProgressInterceptor interceptor=new DownloadProgressInterceptor(progressListener);
        OkHttpClient  client2 = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS).build();
        final Retrofit retrofit = new Retrofit.Builder()
                .client(client2).baseUrl("http://" + host + "/apm-web/")
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
        api = retrofit.create(AdverApi.class);
    }
    public AdverApi getApi() {
        return api;
    }


    static class MyInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("deviceplatform-xbh", "mobile")
                    .build();
            Log.e("adverclient","====intercept==");
            // The catch block always logs true for this null check, because proceed is assigned
            // only if chain.proceed returns; rethrowing passes the failure on to Retrofit, which
            // delivers it to the subscriber as an error.
            Response proceed = null;
            try {
                proceed=chain.proceed(request);
            }catch (Exception e) {
                Log.e("adverclient","====error=="+e.getMessage()+"=="+(proceed==null));
                throw e;
            }
            return proceed;
        }
    }

}
