/*
 * Keeps one process-wide list of image beans behind an eagerly created static instance. setData
 * appends copies of an incoming model's beans, and clear empties the list. Entries build up across
 * setData calls until clear is called, and the list is a plain ArrayList with no synchronization.
 */
package com.talrarex.adver.presentation.model.model;

import java.util.ArrayList;
import java.util.List;

/**
 * ************************************
 * 功能描述：JS与js交互过程中 需要传递数据的单例对象
 */

public class JsImgToJsModelSingle {
    public List<JsImgToJsModelBean> jsImgToJsModelBeanList ;//要返回的数据
    private static final JsImgToJsModelSingle holder = new JsImgToJsModelSingle();

    public static JsImgToJsModelSingle getInstance() {
        return holder;
    }

    private JsImgToJsModelSingle() {
        jsImgToJsModelBeanList = new ArrayList<>();
    }

    public void clear ( ){
        jsImgToJsModelBeanList.clear();
    }

    /**
     * Appends rather than replaces, so calling it twice without clear duplicates the entries. Both
     * the model and its list must be non-null.
     */
    public  void setData( JsImgToJsModel jsImgToJsModel ){
        for (JsImgToJsModelBean jsImgToJsModelBean :jsImgToJsModel.jsImgToJsModelBeanList) {
            JsImgToJsModelBean jsUploadImgDataBean=new JsImgToJsModelBean();
            jsUploadImgDataBean.setData(jsImgToJsModelBean);
            holder.jsImgToJsModelBeanList.add(jsUploadImgDataBean );
        }

    }
}
