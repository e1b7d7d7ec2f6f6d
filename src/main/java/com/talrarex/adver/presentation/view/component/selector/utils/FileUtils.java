package com.talrarex.adver.presentation.view.component.selector.utils;

import android.content.Context;

import java.io.File;

/**
 * Files of the video selector: thumbnails live in "video_thumbs" under the app's external cache
 * (the internal cache when there is no external storage).
 */
public class FileUtils {

    /** The thumbnail file of the MediaStore video with this id. */
    public static File createVedioFile(Context context, int id) {
        return createVedioFile(context, String.valueOf(id));
    }

    /** The thumbnail file named name + ".jpg", or null when its folder cannot be made. */
    public static File createVedioFile(Context context, String name) {
        File cache = context.getExternalCacheDir();
        File dir = new File(cache != null ? cache : context.getCacheDir(), "video_thumbs");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, name + ".jpg");
    }
}
