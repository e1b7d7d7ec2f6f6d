/*
 * Fetches one page of programs from the test API and turns each TestResponse it emits into a list
 * of Video through the mapper that is given at construction.
 */
package com.talrarex.adver.data.repository;

import com.talrarex.adver.data.entity.TestResponse;
import com.talrarex.adver.data.entity.mapper.ProgramEntityDataMapper;
import com.talrarex.adver.data.net.AdverFactory;
import com.talrarex.adver.domain.Video;
import com.talrarex.adver.domain.repository.ProgramRepository;

import java.util.List;

import rx.Observable;

/**
 * {@link com.talrarex.adver.domain.repository.ProgramRepository}的实现类，用于检索后台数据
 */
public class ProgramDataRepository implements ProgramRepository {

    private ProgramEntityDataMapper mapper;

    public ProgramDataRepository(ProgramEntityDataMapper mapper) {
        this.mapper = mapper;
    }

    private List transformResponse(TestResponse response) {
        return this.mapper.transform(response,1);
    }

    @Override
    public Observable<List<Video>> fetchPrograms(int pageNo) {
        // Each emission is cast to TestResponse, so any other type from fetchPage ends the stream
        // with a ClassCastException; the mapper is always called with the fixed second argument 1.
        return AdverFactory.getTestApi().fetchPage(pageNo).map(it -> transformResponse((TestResponse) it));
    }
}
