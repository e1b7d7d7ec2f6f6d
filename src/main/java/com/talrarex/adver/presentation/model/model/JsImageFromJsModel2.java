package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;
import java.util.List;

/**
 * An image element the web page hands over for editing (parsed from its JSON): element id, size,
 * cover image, click count and the element's images (urls).
 */
public class JsImageFromJsModel2 implements Serializable {
    private String ed_id;
    private String width;
    private String height;
    private String img_cover;
    private String clickCount;
    private List<UrlsBean> urls;

    public String getEd_id() {
        return ed_id;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getImg_cover() {
        return img_cover;
    }

    public String getClickCount() {
        return clickCount;
    }

    public List<UrlsBean> getUrls() {
        return urls;
    }

    public void setUrls(List<UrlsBean> urls) {
        this.urls = urls;
    }

    /**
     * One image of the element: its URL (or local path) and its index in the element.
     */
    public static class UrlsBean implements Serializable {
        private String url;
        private String index;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }
}
