/*
 * Groups a folder's path and name with one video and a list of videos. Equality and hashing use
 * only the path, so two instances with the same path are equal and hash alike.
 */
package com.talrarex.adver.presentation.view.component.selector.bean;

import android.text.TextUtils;

import com.talrarex.adver.presentation.view.component.vedio.MyVideo;

import java.util.List;

public class VideoFolder {
    public String path;//当前视频文件夹路径
    public String name;//当前视频文件夹名字
    public MyVideo myVideo;
    public List<MyVideo> myVideoList;

    public VideoFolder() {
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-VideoFolder argument throws ClassCastException, which is caught and falls back to
        // identity comparison. TextUtils.equals treats two null paths as equal.
        try {
            VideoFolder other = (VideoFolder) o;
            return TextUtils.equals(other.path, path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
