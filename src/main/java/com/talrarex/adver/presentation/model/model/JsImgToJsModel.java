/*
 * Wraps a list of image beans in one serializable object; JsImgToJsModelSingle.setData iterates
 * this list, so it must be non-null there.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;
import java.util.List;

/**
 * ************************************
 * 功能描述： 给js返回数据的生命对象
 */

public class JsImgToJsModel implements Serializable {
    public List<JsImgToJsModelBean> jsImgToJsModelBeanList;//要返回的数据
}
