package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper around one list, which stays null until setData is called.
 */
public class JsVedioThumbsModel implements Serializable{

    private List<JsVedioThumbsModelBean> data;

    public List<JsVedioThumbsModelBean> getData() {
        return data;
    }

    public void setData(List<JsVedioThumbsModelBean> data) {
        this.data = data;
    }
}
