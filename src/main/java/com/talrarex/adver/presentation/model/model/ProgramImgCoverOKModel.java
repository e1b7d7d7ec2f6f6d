/*
 * Holds the index and local path of one successfully downloaded cover resource.
 */
package com.talrarex.adver.presentation.model.model;

public class ProgramImgCoverOKModel {
    /**
     * 下载成功的资源id
     */
    public String index;

    /**
     * 下载成功的资源路径
     */
    public String path;
}
