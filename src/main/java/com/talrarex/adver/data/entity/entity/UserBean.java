/*
 * Read-only profile record of six String fields, each with one getter and no setter. vocation and
 * vocation_id are kept side by side as separate values.
 */
package com.talrarex.adver.data.entity.entity;

/**
 * The user's profile inside UserEntity. Field names follow the JSON, underscores included.
 */
public class UserBean {
    private String name;
    private String address;
    private String office_name;
    private String phone;
    private String vocation;
    private String vocation_id;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getOffice_name() {
        return office_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getVocation() {
        return vocation;
    }

    public String getVocation_id() {
        return vocation_id;
    }
}
