package com.talrarex.adver.data.entity.entity;

/**
 * Response of getUserMsg: the user's profile.
 */
public class UserEntity extends CommonEntity {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }
}
