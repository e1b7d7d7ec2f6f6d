/*
 * Data holder extending CommonEntity with only a string ed_id and index.
 */
package com.talrarex.adver.data.entity.entity;

public class SaveUploadResourceEntity extends CommonEntity{
    public String ed_id;
    public String index;
}
