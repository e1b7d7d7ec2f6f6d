/*
 * Download progress callback: amount so far, total, and a done flag.
 */
package com.talrarex.adver.domain;

public interface DownloadProgressListener {
    void onProgress(long progress, long total, boolean done);
}
