/*
 * Keeps link navigation inside the banner's WebView.
 */
package com.quatavio.hyehome.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BannerWebViewClient extends WebViewClient {

    private final BannerDetailActivity activity;

    BannerWebViewClient(BannerDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the host has handled the link; this loadUrl call opens
        // it in the same view.
        view.loadUrl(url);
        return true;
    }
}
