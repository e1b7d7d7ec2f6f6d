/*
 * Holds a click count, an id, an image index and a url, and does not extend CommonEntity.
 */
package com.talrarex.adver.data.entity.entity;

public class JsImgToJsEntity {
    public String clickCount;
    public String ed_id;
    /**
     * An int, so it reads 0 when never set.
     */
    public int img_index;
    public String url;

    @Override
    public String toString() {
        return "JsImgToJsEntity{" +
                "clickCount='" + clickCount + '\'' +
                ", ed_id='" + ed_id + '\'' +
                ", img_index=" + img_index +
                ", url='" + url + '\'' +
                '}';
    }
}
