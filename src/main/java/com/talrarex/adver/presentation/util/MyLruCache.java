package com.talrarex.adver.presentation.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of decoded bitmaps by path; the size is counted in KiB.
 */
public class MyLruCache extends LruCache<String, Bitmap> {

    public MyLruCache(int maxSizeKb) {
        super(maxSizeKb);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return get(key);
    }
}
