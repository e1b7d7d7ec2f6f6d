/*
 * Serializable holder for one uploaded image's id, index, URL and click count, all strings behind
 * plain getters and setters. JsImgToJsModelBean holds index as an int, so moving data between the
 * two classes requires converting the index.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

/**
 * ************************************
 * 功能描述：js 上传 数据，具体获取并上传过程
 */

public class JsUploadImgDataBean implements Serializable {
    private String ed_id;
    private String index;
    private String url;
    private String clickCount;
    public String getClickCount() {
        return clickCount;
    }

    public String getEd_id() {
        return ed_id;
    }

    public String getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public void setEd_id(String ed_id) {
        this.ed_id = ed_id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
