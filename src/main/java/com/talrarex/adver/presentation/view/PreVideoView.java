package com.talrarex.adver.presentation.view;

/**
 * Preview playback; playChang receives the int internet value and a path.
 */
public interface PreVideoView{
    /**
     * 播放资源
     * @param internet
     * @param path
     */
    void playChang(int internet,String path);
}
