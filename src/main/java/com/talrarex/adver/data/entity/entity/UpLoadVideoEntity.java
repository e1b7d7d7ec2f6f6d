/*
 * Data holder extending CommonEntity that pairs a string ed_id and index with a materialId for a
 * video upload.
 */
package com.talrarex.adver.data.entity.entity;

public class UpLoadVideoEntity extends CommonEntity{
    public String ed_id;
    public String index;
    public String materialId;

    /**
     * Debug text of all three fields in declaration order.
     */
    @Override
    public String toString() {
        return "UpLoadVideoEntity{" +
                "ed_id='" + ed_id + '\'' +
                ", index='" + index + '\'' +
                ", materialId='" + materialId + '\'' +
                '}';
    }
}
