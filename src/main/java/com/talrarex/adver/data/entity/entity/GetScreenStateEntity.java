package com.talrarex.adver.data.entity.entity;

/**
 * Response of getScreenState: the screen's state and orientation (ret), both as Strings.
 */
public class GetScreenStateEntity extends CommonEntity {
    public String state;
    public String ret;
}
