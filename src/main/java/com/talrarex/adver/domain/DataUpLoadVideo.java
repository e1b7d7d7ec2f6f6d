/*
 * Domain-layer holder extending Common with string ed_id, index and materialId.
 */
package com.talrarex.adver.domain;

public class DataUpLoadVideo extends Common {
    public String ed_id;
    public String index;
    public String materialId;

    /**
     * Debug text listing all three fields in order.
     */
    @Override
    public String toString() {
        return "DataUpLoadVideo{" +
                "ed_id='" + ed_id + '\'' +
                ", index='" + index + '\'' +
                ", materialId='" + materialId + '\'' +
                '}';
    }
}
