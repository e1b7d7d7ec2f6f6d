/*
 * Response that adds a free-storage value, kept as a string, to the errorCode, result and msg
 * fields inherited from Common.
 */
package com.talrarex.adver.domain;

public class DataCleanScreen extends Common{
    public String freeStorage;


    public String getFreeStorage() {
        return freeStorage;
    }

    public void setFreeStorage(String freeStorage) {
        this.freeStorage = freeStorage;
    }
}
