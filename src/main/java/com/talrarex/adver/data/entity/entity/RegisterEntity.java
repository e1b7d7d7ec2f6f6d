/*
 * Adds a userId to the CommonEntity fields; its toString omits the inherited fields.
 */
package com.talrarex.adver.data.entity.entity;

public class RegisterEntity extends CommonEntity {
    public String userId;

    @Override
    public String toString() {
        return "RegisterEntity{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
