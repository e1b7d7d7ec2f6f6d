/*
 * Handles page events for the activity's WebView and turns load failures into the presenter's
 * notFound call. Both onReceivedError overloads end in the legacy one, which is the only place
 * that calls notFound. onPageFinished reports webViewLoadFinish, and navigation requests stay
 * inside the same WebView.
 */
package com.talrarex.adver.presentation.view.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivity2$WebClient extends WebViewClient {
    final WebActivity2 activity;

    WebActivity2$WebClient(WebActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Log.e("webViewretry","=====url=="+url);
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        super.onPageFinished(view, url);
        Log.e("webViewretry","=="+"onPageFinished"+"=="+url);

        activity.webPresenter.webViewLoadFinish();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A hardware layer is used only while a page loads; onPageFinished switches back to no
        // layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("webViewretry","=="+"shouldOverrideUrlLoading"+"="+url);
        // Returning false lets the WebView load the URL itself. This overload serves older
        // platforms, while newer ones call the WebResourceRequest overload below.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.i("WebActivity", "onReceivedError");
        Log.e("webViewretry","=========="+"showRetry"+"=21=="+errorCode+"===="+description+"  /"+failingUrl);
        activity.webPresenter.notFound();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        // Subframe errors also go to the default handler. Both main-frame and subframe errors then
        // continue to the check below.
        if (!request.isForMainFrame()) {
            super.onReceivedError(view, request, error);
        }

        Log.e("webViewretry","=========="+"showRetry"+"=20=="+error.getErrorCode());
        // 本地图片资源的加载错误不触发重试
        if(request.getUrl().toString()==null||!request.getUrl().toString().startsWith("file:///apm-web/static/img")) {
            onReceivedError(view ,error.getErrorCode(),error.getDescription().toString(),request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {

        super.onReceivedHttpError(view, request, errorResponse);
        Log.e("webViewretry","=="+"onReceivedHttpError"+"==");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        Log.e("webViewretry","====onReceivedSslError=="+error.getUrl());
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        Log.e("webViewretry","=="+"request"+"=="+request.toString());
        // Loads the requested URL in this same WebView and returns true, so the platform does not
        // handle the navigation itself.
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
