/*
 * Public-field, serializable pair of ad-area and group strings; toString quotes both values, so a
 * null prints as 'null'.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

/**
 * ************************************
 * 功能描述： js与java传递数据
 */
public class JsAdareaFromJsModel implements Serializable {
    public String adArea;//广告区域
    public String groupId;//分组值

    @Override
    public String toString() {
        return "JsAdareaFromJsModel{" +
                "adArea='" + adArea + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
