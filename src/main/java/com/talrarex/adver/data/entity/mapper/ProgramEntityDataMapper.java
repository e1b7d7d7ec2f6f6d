package com.talrarex.adver.data.entity.mapper;

import com.talrarex.adver.data.entity.Result;
import com.talrarex.adver.data.entity.TestResponse;
import com.talrarex.adver.domain.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps {@link Result} objects to {@link Video} domain objects.
 */
public class ProgramEntityDataMapper {

    /**
     * Transform a {@link Result} into a {@link Video}.
     *
     * @param response Object base class response.
     * @return {@link Video}, or null if the response is null.
     */
    public Video transform(Result response, int i) {
        // Stays null when response is null, so every caller has to check the result.
        Video video = null;

        if (response!=null) {
                // Fields are copied one to one. A new field on Result reaches Video only if a line
                // is added here.
                video = new Video();
                video.setId(response.getId());
                video.setCreatedAt(response.getCreatedAt());
                video.setDesc(response.getDesc());
                video.setPublishedAt(response.getPublishedAt());
                video.setSource(response.getSource());
                video.setType(response.getType());
                video.setUrl(response.getUrl());
                video.setUsed(response.isUsed());
                video.setWho(response.getWho());
        }

        return video;
    }

    /**
     * Transform the results of a {@link TestResponse} into a List of {@link Video}.
     *
     * @param resultList Response holding the results.
     * @return A list of {@link Video}, skipping null results.
     */
    public List<Video> transform( TestResponse resultList, int x) {
        // Null entries are dropped, so three results with one null give a list of two. A null
        // resultList, or a null from getResults(), throws here.
        List<Video> videoList = new ArrayList<>();
        Video video;
        for (Result result : resultList.getResults()) {
             video = transform(result, x);
            if (video != null) {
                videoList.add(video);
            }
        }
        return videoList;
    }
}
