package com.talrarex.adver.presentation.model.model;

/**
 * ************************************
 * 功能描述： 调用js 选取并设置一张本地图片
 */

public class JsSetLocalImagesModel {
    /**
     * index is a String here, while JsImgToJsModelBean uses int img_index, so convert when moving
     * between them.
     */
    public String id;//要传输的id
    public String index;//要传输的index
    public String url;// 要传输的url
}
