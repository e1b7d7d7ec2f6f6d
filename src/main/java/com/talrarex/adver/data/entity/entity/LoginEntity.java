/*
 * Adds a userId to the CommonEntity fields; toString includes the inherited fields first.
 */
package com.talrarex.adver.data.entity.entity;

public class LoginEntity extends CommonEntity {
    public String userId;

    @Override
    public String toString() {
        return super.toString()+"LoginEntity{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
