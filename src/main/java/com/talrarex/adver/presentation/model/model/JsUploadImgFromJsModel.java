package com.talrarex.adver.presentation.model.model;

import java.util.List;

/**
 * The images the web page asks to have uploaded (parsed from its JSON).
 */
public class JsUploadImgFromJsModel {
    private List<JsUploadImgDataBean> data;

    public List<JsUploadImgDataBean> getData() {
        return data;
    }
}
