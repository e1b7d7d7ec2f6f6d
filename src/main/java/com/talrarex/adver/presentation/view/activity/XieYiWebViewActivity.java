/*
 * Loads the agreement page from the server named by AdverClient.host into a WebView under a titled
 * app bar. The back icon finishes the screen.
 */
package com.talrarex.adver.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrarex.adver.data.net.AdverClient;
import com.talrarex.showmaker.R;

/**
 * Shows the user agreement, a page the server serves, in a WebView.
 */
public class XieYiWebViewActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, XieYiWebViewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi_web);
        setupAppBar(getString(R.string.account_agreement_title));
        WebView webView = (WebView) findViewById(R.id.web_agreement);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is built on each creation from the current host value, over plain http.
        webView.loadUrl("http://" + AdverClient.host + "/apm-web/m/mobile/agreement.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
