/*
 * LoadDataView for a VideoModel list: renders, appends or adds single videos, ends refreshing, and
 * toggles the empty state.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.VideoModel;

import java.util.Collection;

public interface VideoListView extends LoadDataView {
    void renderVideos(Collection<VideoModel> videos);
    void appendVideos(Collection<VideoModel> videos);
    void addVideo(VideoModel data);
    void finishVideoRefresh();
    void showVideoEmpty();
    void hideVideoEmpty();
}
