/*
 * Registration response adding a userId; its toString shows only userId, not Common's fields.
 */
package com.talrarex.adver.domain;

public class DataRegister extends Common{
    public String userId;

    @Override
    public String toString() {
        return "DataRegister{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
