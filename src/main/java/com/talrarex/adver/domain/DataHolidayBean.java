/*
 * One holiday entry with an id, a language key and a name, all strings held in private fields
 * behind getters and setters.
 */
package com.talrarex.adver.domain;

public class DataHolidayBean {
    private String holidayId;
    private String languageKey;
    private String name;

    public String getHolidayId() {
        return holidayId;
    }

    public void setHolidayId(String holidayId) {
        this.holidayId = holidayId;
    }

    public String getLanguageKey() {
        return languageKey;
    }

    public void setLanguageKey(String languageKey) {
        this.languageKey = languageKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints languageKey under the label language_key, so log text spells it differently from the
     * field name.
     */
    @Override
    public String toString() {
        return "DataHolidayBean{" +
                "holidayId='" + holidayId + '\'' +
                ", language_key='" + languageKey + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
