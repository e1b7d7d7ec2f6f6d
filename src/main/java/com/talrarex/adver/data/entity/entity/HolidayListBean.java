/*
 * A plain holder for one holiday entry's id, language key and name, kept in private fields behind
 * getters and setters.
 */
package com.talrarex.adver.data.entity.entity;

/**
 * Does not extend CommonEntity, so it carries no error code or message of its own.
 */
public class HolidayListBean {

    private String holidayId;
    private String language_key;
    private String name;


    public String getHolidayId() {
        return holidayId;
    }

    public String getLanguage_key() {
        return language_key;
    }

    public String getName() {
        return name;
    }

    public void setHolidayId(String holidayId) {
        this.holidayId = holidayId;
    }

    public void setLanguage_key(String language_key) {
        this.language_key = language_key;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Quotes every field, so a null field prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "HolidayListBean{" +
                "holidayId='" + holidayId + '\'' +
                ", language_key='" + language_key + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
