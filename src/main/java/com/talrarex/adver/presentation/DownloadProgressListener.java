package com.talrarex.adver.presentation;

/**
 * DownLoad Progress call back
 */
public interface DownloadProgressListener {
    /**
     * bytesRead is the running total against contentLength; done is true only on the last update.
     */
    void update(long bytesRead, long contentLength, boolean done);
}
