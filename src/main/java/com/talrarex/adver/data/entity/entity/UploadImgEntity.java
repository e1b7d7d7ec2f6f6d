/*
 * Adds an ed_id and an index to the CommonEntity fields, with index kept as a String.
 */
package com.talrarex.adver.data.entity.entity;

public class UploadImgEntity extends CommonEntity{
    public String ed_id;
    public String index;

    @Override
    public String toString() {
        return super.toString()+"UploadImgEntity{" +
                "ed_id='" + ed_id + '\'' +
                ", index='" + index + '\'' +
                '}';
    }
}
