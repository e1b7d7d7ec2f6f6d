/*
 * Holds one video of a program element as read from the page's JSON, with plain getters and
 * setters and a toString that prints every field.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

/**
 * One video of a program element (from the page's JSON): element id, index, video and thumbnail
 * URLs.
 */
public class JsVedioThumbsModelBean implements Serializable {
    private String id;
    /**
     * An int, unlike the string indexes in the other page models; when the JSON leaves it out it
     * stays 0.
     */
    private int index;
    private String video_url;
    private String thumbs_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getThumbs_url() {
        return thumbs_url;
    }

    public void setThumbs_url(String thumbs_url) {
        this.thumbs_url = thumbs_url;
    }

    /**
     * The three strings are wrapped in quotes, so a null field prints as 'null' inside quotes,
     * while index prints bare.
     */
    @Override
    public String toString() {
        return "JsVedioThumbsModelBean{" +
                "id='" + id + '\'' +
                ", index=" + index +
                ", video_url='" + video_url + '\'' +
                ", thumbs_url='" + thumbs_url + '\'' +
                '}';
    }
}
