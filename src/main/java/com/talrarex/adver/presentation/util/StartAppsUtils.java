package com.talrarex.adver.presentation.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Finds the installed apps that can play a video.
 */
public class StartAppsUtils {

    /**
     * An intent that opens the video uri in a player app, or null when no installed app can play
     * it.
     */
    public static Intent queryPlayerPackageNameLst(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            return null;
        }
        return intent;
    }
}
