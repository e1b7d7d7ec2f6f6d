/*
 * Serializable model for one group of videos: ed_id and groupId, width and height stored as
 * strings, a count, and a list of UrlsBean entries. Each UrlsBean holds an index, a video url and
 * a thumb. The list reference is stored and returned as given, so the caller and this object share
 * it.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;
import java.util.List;

public class JsVedioFromJsModel2 implements Serializable {
    private String ed_id;

    private String groupId;

    private String width;

    private String height;

    /**
     * Set separately from data; nothing here keeps it equal to the list size.
     */
    private int num;

    /**
     * Reached through getUrls and setUrls, yet toString prints it as data. Java serialization keys
     * on field names, so renaming the field changes the serialized form.
     */
    private List<UrlsBean> data;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getEd_id() {
        return ed_id;
    }

    public void setEd_id(String ed_id) {
        this.ed_id = ed_id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<UrlsBean> getUrls() {
        return data;
    }

    public void setUrls(List<UrlsBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "JsVedioFromJsModel2{" +
                "ed_id='" + ed_id + '\'' +
                ", groupId='" + groupId + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", num=" + num +
                ", data=" + data +
                '}';
    }

    public static class UrlsBean implements Serializable {

        private int index;

        public String getVideo_url() {
            return url;
        }

        public void setVideo_url(String video_url) {
            this.url = video_url;
        }

        private String url;

        private String thumb;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Returns the thumb field, not url; the url field is read through getVideo_url.
         */
        public String getUrl() {
            return thumb;
        }

        /**
         * Writes thumb, so setUrl and setVideo_url fill different fields.
         */
        public void setUrl(String url) {
            this.thumb = url;
        }

        @Override
        public String toString() {
            return "UrlsBean{" +
                    "index=" + index +
                    ", url='" + url + '\'' +
                    ", thumb='" + thumb + '\'' +
                    '}';
        }
    }
}
