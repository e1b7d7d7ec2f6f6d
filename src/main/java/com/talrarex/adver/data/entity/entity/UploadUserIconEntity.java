/*
 * Adds an iconUrl to the CommonEntity fields.
 */
package com.talrarex.adver.data.entity.entity;

public class UploadUserIconEntity extends CommonEntity {
    public String iconUrl;

}
