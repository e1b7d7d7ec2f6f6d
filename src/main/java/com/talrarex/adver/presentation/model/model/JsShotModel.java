/*
 * Public-field holder for an image address and a group value; toString prints the group before the
 * URL, with each value quoted.
 */
package com.talrarex.adver.presentation.model.model;

/**
 * ************************************
 * 功能描述： js与java传递数据
 */

public class JsShotModel {
    public String url;//图片地址
    public String groupId;//分组值

    @Override
    public String toString() {
        return "JsShotModel{" +
                "groupId='" + groupId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
