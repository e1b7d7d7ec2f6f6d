/*
 * Adds an iconUrl to the CommonEntity fields; toString prints the inherited fields first.
 */
package com.talrarex.adver.data.entity.entity;

public class UserIconEntity extends CommonEntity {
    public String iconUrl;

    @Override
    public String toString() {
        return super.toString()+"UserIconEntity{" +
                "iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
