package com.talrarex.adver.presentation.model;

/**
 * A video of the video list: its name, preview image and video URL.
 */
public class VideoModel {
    private String name;
    private String urlImage;
    private String urlVideo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }
}
