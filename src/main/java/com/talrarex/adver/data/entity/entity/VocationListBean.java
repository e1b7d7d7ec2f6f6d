package com.talrarex.adver.data.entity.entity;

/**
 * One vocation (industry) entry inside VocationEntity. language_key keeps its underscore.
 */
public class VocationListBean {
    private String name;
    private String language_key;
    private String vocationId;

    public String getName() {
        return name;
    }

    public String getLanguage_key() {
        return language_key;
    }

    public String getVocationId() {
        return vocationId;
    }
}
