package com.talrarex.adver.presentation.model.model;

import java.util.List;

/**
 * The images of a program that the web page asks to have downloaded (parsed from its JSON).
 */
public class JsLocalImagesModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One image: the program element id, its index, its URL and the element's cover URL.
     */
    public static class DataBean {
        private String id;
        private String index;
        private String url;
        private String coverUrl;

        public String getId() {
            return id;
        }

        public String getIndex() {
            return index;
        }

        public String getUrl() {
            return url;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
