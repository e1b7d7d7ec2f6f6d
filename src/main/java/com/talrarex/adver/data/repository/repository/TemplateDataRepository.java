/*
 * Implements the template repository by calling the shared network API from AdverFactory and
 * converting each reply through one injected ModelEntityMapper. The list, filter, bought-template
 * and summary queries map entity objects to domain objects. The three download methods hand a raw
 * HTTP response and a target File to the mapper and emit its String result. Only the image and
 * HTML downloads retry, and only after a socket timeout.
 */
package com.talrarex.adver.data.repository.repository;

import android.util.Log;

import com.talrarex.adver.data.entity.entity.CommonEntity;
import com.talrarex.adver.data.entity.entity.ModelEntity;
import com.talrarex.adver.data.entity.mapper.mapper.ModelEntityMapper;
import com.talrarex.adver.data.net.AdverFactory;
import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataModel;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

import java.io.File;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class TemplateDataRepository implements TemplateRepository {
    /**
     * Set once in the constructor and used by every method, so all conversions in this repository
     * go through the same mapper instance.
     */
    private final ModelEntityMapper   modelEntityMapper;
    /**
     * Label for the Log.i retry messages below.
     */
    private final String              tag        = "TemplateDataRepository";
    public TemplateDataRepository(ModelEntityMapper modelEntityMapper) {
        this.modelEntityMapper = modelEntityMapper;
    }

    @Override
    public Observable<DataModel> fetchModels(int page, int size, String categoryId) {
        // Arguments go to the API unchanged, and each emitted ModelEntity becomes one DataModel;
        // API errors pass through map to the subscriber untouched.
        Observable<ModelEntity> observable = AdverFactory.getApi().getMarkModels(page,size,categoryId);
        return observable.map(new Func1<ModelEntity, DataModel>() {
            @Override
            public DataModel call(ModelEntity entity) {
                return modelEntityMapper.transform(entity);
            }
        });
    }

    @Override
    public Observable<DataModel> fetchFilteredModels(String resolution, String screenSize, int tv, int service, int break_, String industry) {
        // Same mapping as fetchModels with a different query; there is no retry, so a timeout
        // reaches the subscriber as an error.
        Observable<ModelEntity> observable = AdverFactory.getApi().getModels(resolution, screenSize, tv, service, break_, industry);
        return observable.map(new Func1<ModelEntity, DataModel>() {
            @Override
            public DataModel call(ModelEntity entity) {
                return modelEntityMapper.transform(entity);
            }
        });
    }

    @Override
    public Observable<String> downloadImg(String url, final File file) {
        // Unlike downloadHtml, this uses fetchStreamResponse; the mapper gets the whole Response
        // together with the File, and its String is emitted as is.
        Observable<Response<ResponseBody>> observable = AdverFactory.getApi().fetchStreamResponse(url);
        // Any exception thrown by the mapper also reaches the retry predicate, but only a
        // SocketTimeoutException earns another attempt.
        return observable.map(new Func1<Response, String>() {
            @Override
            public String call(Response response) {
                return modelEntityMapper.transform(response,file);
            }
        }).retry(new Func2<Integer, Throwable, Boolean>() {
            @Override
            public Boolean call(Integer integer, Throwable throwable) {
                Log.i(tag,"retry html" + throwable.getMessage());
                // integer is the attempt count, starting at 1: after the first timeout 1 < 2
                // allows a resubscription, and after the second 2 < 2 is false, so the error goes
                // to the subscriber.
                return throwable instanceof SocketTimeoutException && integer < 2;
            }
        });
    }

    @Override
    public Observable<Common> fetchCommon(String resolution, String screenSize, String industry) {
        // Each CommonEntity the API emits is mapped to a Common, and the three filters are passed
        // straight through; there is no retry.
        return AdverFactory.getApi().collectModel(resolution,screenSize,industry)
                .map(new Func1<CommonEntity, Common>() {
                    @Override
                    public Common call(CommonEntity commonEntity) {
                        return modelEntityMapper.transform(commonEntity);
                    }
                });
    }

    @Override
    public Observable<DataModel> getBoughtTemplateList(int page, int size, String categoryId) {
        // Same shape as fetchModels but calls getBuyModels, so the same transform(ModelEntity)
        // overload handles both replies.
        Observable<ModelEntity> observable = AdverFactory.getApi().getBuyModels(page,size,categoryId);
        return observable.map(new Func1<ModelEntity, DataModel>() {
            @Override
            public DataModel call(ModelEntity entity) {
                return modelEntityMapper.transform(entity);
            }
        });
    }

    @Override
    public Observable<String> downloadHtml(String url, final File file) {
        // Uses fetchStream, the same call as downloadVideoWithUrl, then applies the same mapping
        // and timeout retry as downloadImg.
        Observable<Response<ResponseBody>> observable = AdverFactory.getApi().fetchStream(url);
        return observable.map(new Func1<Response, String>() {
            @Override
            public String call(Response response) {
                return modelEntityMapper.transform(response,file);
            }
        }).retry(new Func2<Integer, Throwable, Boolean>() {
            @Override
            public Boolean call(Integer integer, Throwable throwable) {
                Log.i(tag,"retry img" + throwable.getMessage());
                // Same limit as downloadImg: one retry, socket timeouts only. Retrying
                // resubscribes upstream, so the request is sent again and the mapper runs again on
                // the new response.
                return throwable instanceof SocketTimeoutException && integer < 2;
            }
        });
    }

    @Override
    public Observable<String> downloadVideoWithUrl(String url, final File file) {
        // There is no retry here, so a video download that times out ends the stream with an error
        // on the first attempt.
        return AdverFactory.getApi().fetchStream(url)
                .map(response -> modelEntityMapper.transform(response, file));
    }
}
