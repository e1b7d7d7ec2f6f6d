/*
 * Data holder extending CommonEntity with a string ed_id and index and a debug toString.
 */
package com.talrarex.adver.data.entity.entity;

public class UpLoadEntity extends CommonEntity{
    public String ed_id;
    public String index;

    /**
     * Joins both fields into one line; a null value shows as the text null.
     */
    @Override
    public String toString() {
        return "UpLoadVideoThumbEntity{" +
                "ed_id='" + ed_id + '\'' +
                ", index='" + index + '\'' +
                '}';
    }
}
