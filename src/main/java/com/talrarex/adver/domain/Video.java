/*
 * Mutable record for one feed item. All nine fields are written by setters, but only url and desc
 * can be read back, desc through getName.
 */
package com.talrarex.adver.domain;

/**
 * One item of the sample feed. The feed has no name, so its description serves as one.
 */
public class Video {
    private String id;
    private String createdAt;
    private String desc;
    private String publishedAt;
    private String source;
    private String type;
    private String url;
    private boolean used;
    private String who;

    public void setId(String id) {
        this.id = id;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setWho(String who) {
        this.who = who;
    }

    /**
     * Returns desc rather than a separate name field, so calling setDesc also changes what getName
     * reports.
     */
    public String getName() {
        return desc;
    }
}
