/*
 * Adds a version String to the CommonEntity fields; toString includes the inherited fields.
 */
package com.talrarex.adver.data.entity.entity;

public class ScreenVersionEntity extends CommonEntity{
    public String version;

    @Override
    public String toString() {
        return super.toString()+"ScreenVersionEntity{" +
                "version='" + version + '\'' +
                '}';
    }
}
