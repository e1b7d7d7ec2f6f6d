/*
 * Serializable record of one image slot: its id, index, URL and click count. setData copies
 * another bean's fields into this one, which lets JsImgToJsModelSingle store its own copies
 * instead of the caller's objects.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

/**
 * ************************************
 * 功能描述： 需要传的数据结构
 */

public class JsImgToJsModelBean implements Serializable {
        public String clickCount;
        public String ed_id;
        public int img_index;
        public String url;

        /**
         * The argument must be non-null. Strings are copied by reference, which is harmless
         * because String is immutable.
         */
        public void setData(JsImgToJsModelBean jsImgToJsModelBean){
            this.ed_id=jsImgToJsModelBean.ed_id;
            this.img_index=jsImgToJsModelBean.img_index;
            this.url=jsImgToJsModelBean.url;
            this.clickCount=jsImgToJsModelBean.clickCount;
        }

    @Override
    public String toString() {
        return "JsImgToJsModelBean{" +
                "clickCount='" + clickCount + '\'' +
                ", ed_id='" + ed_id + '\'' +
                ", img_index=" + img_index +
                ", url='" + url + '\'' +
                '}';
    }
}
