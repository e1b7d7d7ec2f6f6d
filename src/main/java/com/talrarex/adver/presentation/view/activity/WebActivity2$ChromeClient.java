/*
 * Reports page load progress to the activity's presenter by calling loadUrlFinish when the WebView
 * reports progress 100. This runs alongside the separate onPageFinished signal from the
 * WebViewClient, and title changes keep the default handling.
 */
package com.talrarex.adver.presentation.view.activity;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebActivity2$ChromeClient extends WebChromeClient {
    final WebActivity2 activity;

    WebActivity2$ChromeClient(WebActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 网络加载进度条
        super.onProgressChanged(view, newProgress);
        Log.e("webViewretry","=="+"newProgress"+"=="+newProgress);
        if (newProgress == 100) {
            activity.webPresenter.loadUrlFinish();
        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }


}
