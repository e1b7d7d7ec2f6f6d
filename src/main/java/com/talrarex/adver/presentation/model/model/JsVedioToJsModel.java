/*
 * Serializable record for a single video: the ed_id it belongs to, its index, the video url, the
 * thumb url and a click count.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

public class JsVedioToJsModel implements Serializable{

    private String ed_id;

    private int video_index;

    private String url;

    private String thumb;

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    /**
     * Holds 0 until setClickCount is called, because that is the int default.
     */
    private int clickCount;

    public String getEd_id() {
        return ed_id;
    }

    public void setEd_id(String ed_id) {
        this.ed_id = ed_id;
    }

    public int getVideo_index() {
        return video_index;
    }

    public void setVideo_index(int video_index) {
        this.video_index = video_index;
    }

    /**
     * Backed by the url field; the accessor names differ from the field names that toString
     * prints.
     */
    public String getVideo_url() {
        return url;
    }

    public void setVideo_url(String video_url) {
        this.url = video_url;
    }

    /**
     * Reads and writes the thumb field.
     */
    public String getThumbs_url() {
        return thumb;
    }

    public void setThumbs_url(String thumbs_url) {
        this.thumb = thumbs_url;
    }

    @Override
    public String toString() {
        return "JsVedioToJsModel{" +
                "ed_id='" + ed_id + '\'' +
                ", video_index=" + video_index +
                ", url='" + url + '\'' +
                ", thumb='" + thumb + '\'' +
                ", clickCount=" + clickCount +
                '}';
    }
}
