package com.talrarex.adver.domain;

/**
 * The player version a screen runs.
 */
public class DataScreenVersion extends Common {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
