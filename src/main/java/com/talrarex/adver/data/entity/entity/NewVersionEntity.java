package com.talrarex.adver.data.entity.entity;

/**
 * Response of getVersion: the newest app version and the URL it is downloaded from.
 */
public class NewVersionEntity extends CommonEntity {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
