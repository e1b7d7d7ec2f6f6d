/*
 * Converts domain Video objects into presentation VideoModel objects, either one at a time or
 * across a collection by reusing the single-item conversion.
 */
package com.talrarex.adver.presentation.mapper;

import com.talrarex.adver.domain.Video;
import com.talrarex.adver.presentation.model.VideoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class VideoModelDataMapper {
  public VideoModelDataMapper() {
  }

  public VideoModel toVideoModel(Video video) {
    // A null Video is rejected with IllegalArgumentException. Inside a collection, this aborts the
    // whole conversion.
    if (video == null) {
      throw new IllegalArgumentException("Cannot transform a null value");
    }

    VideoModel videoModel = new VideoModel();
   videoModel.setName(video.getName());
   videoModel.setUrlImage(video.getUrl());
   videoModel.setUrlVideo(video.getUrl());

    return videoModel;
  }

  public Collection<VideoModel> toVideoModels(Collection<Video> VideoCollection) {
    Collection<VideoModel> videos;
    if (VideoCollection != null && !VideoCollection.isEmpty()) {
      videos = new ArrayList<>();
      for (Video video : VideoCollection) {
        videos.add(toVideoModel(video));
      }
    } else {
      // Null or empty input yields the immutable empty list from Collections, so callers must not
      // add to it.
      videos = Collections.emptyList();
    }
    return videos;
  }
}
