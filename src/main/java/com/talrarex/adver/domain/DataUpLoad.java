/*
 * Domain-layer holder extending Common with a string ed_id and index.
 */
package com.talrarex.adver.domain;

public class DataUpLoad extends Common {
    public String ed_id;
    public String index;

    /**
     * Debug text of both fields, each quoted.
     */
    @Override
    public String toString() {
        return "DataUpLoad{" +
                "ed_id='" + ed_id + '\'' +
                ", index='" + index + '\'' +
                '}';
    }
}
