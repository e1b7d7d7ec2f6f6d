/*
 * Adds a freeStorage String with accessors; there is no toString override.
 */
package com.talrarex.adver.data.entity.entity;

public class ScreenCleanEntity extends CommonEntity {
    public String freeStorage;

    public String getFreeStorage() {
        return freeStorage;
    }

    public void setFreeStorage(String freeStorage) {
        this.freeStorage = freeStorage;
    }
}
