package com.talrarex.adver.domain;

/**
 * One vocation (industry). languageKey holds the dot-separated display names of every language,
 * which callers also read as display names or multi-language name; vocationId is also its id.
 */
public class DataVocationBean {
    private String name;
    private String languageKey;
    private String vocationId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguageKey() {
        return languageKey;
    }

    public void setLanguageKey(String languageKey) {
        this.languageKey = languageKey;
    }

    public String getDisplayNames() {
        return languageKey;
    }

    public String getMultiLangName() {
        return languageKey;
    }

    public String getVocationId() {
        return vocationId;
    }

    public void setVocationId(String vocationId) {
        this.vocationId = vocationId;
    }

    public String getId() {
        return vocationId;
    }
}
