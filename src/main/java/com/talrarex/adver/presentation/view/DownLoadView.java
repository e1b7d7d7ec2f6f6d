/*
 * Callbacks for a download starting, and for its resulting path.
 */
package com.talrarex.adver.presentation.view;

public interface DownLoadView {
    void showDownloadResult(String path);

    void  showDownloadStart();
}
