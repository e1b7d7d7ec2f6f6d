/*
 * Mutable profile record with a setter and a getter for each field. camelCase names replace the
 * underscored server names, and iconUrl has no counterpart in UserBean.
 */
package com.talrarex.adver.domain;

/**
 * The user's profile inside DataUser, with the icon URL from getUserIcon.
 */
public class DataUserBean {
    private String name;
    private String address;
    private String officeName;
    private String phone;
    private String vocation;
    private String vocationId;
    private String iconUrl;

    /**
     * Returns the name field, but its setter is setName, so this getter and setter do not pair up
     * under bean naming.
     */
    public String getUserName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVocation() {
        return vocation;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    public String getVocationId() {
        return vocationId;
    }

    public void setVocationId(String vocationId) {
        this.vocationId = vocationId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
