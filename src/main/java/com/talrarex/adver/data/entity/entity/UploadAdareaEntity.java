/*
 * Adds a programId to the CommonEntity fields; toString prints the inherited fields first.
 */
package com.talrarex.adver.data.entity.entity;

public class UploadAdareaEntity extends CommonEntity {
    public String programId;

    @Override
    public String toString() {
        return super.toString()+"UploadAdareaEntity{" +
                "programId='" + programId + '\'' +
                '}';
    }
}
