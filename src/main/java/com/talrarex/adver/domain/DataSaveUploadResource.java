/*
 * Domain-layer holder extending Common with a string ed_id and index.
 */
package com.talrarex.adver.domain;

public class DataSaveUploadResource extends Common {
    public String ed_id;
    public String index;

    /**
     * Debug text of both fields; null values print as null.
     */
    @Override
    public String toString() {
        return "DataSaveUploadResource{" +
                "ed_id='" + ed_id + '\'' +
                ", index='" + index + '\'' +
                '}';
    }
}
