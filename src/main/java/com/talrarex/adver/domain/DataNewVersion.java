package com.talrarex.adver.domain;

/**
 * The newest app version and the URL its APK is downloaded from.
 */
public class DataNewVersion extends Common {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
