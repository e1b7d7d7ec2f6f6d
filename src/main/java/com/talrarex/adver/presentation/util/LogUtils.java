/*
 * Logs error and info messages through android.util.Log unless the tag has been muted with
 * addFilterTAG; the muted tags sit in one static set shared by every caller in the process.
 */
package com.talrarex.adver.presentation.util;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * android.util.Log wrappers; tags added with addFilterTAG are filtered out (not logged).
 */
public class LogUtils {

    private static final Set<String> filterTags = new HashSet<>();

    public static void addFilterTAG(String tag) {
        // Adding a tag twice is harmless, since the set keeps it once.
        filterTags.add(tag);
    }

    public static void e(String tag, String msg) {
        if (!filterTags.contains(tag)) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!filterTags.contains(tag)) {
            Log.i(tag, msg);
        }
    }
}
