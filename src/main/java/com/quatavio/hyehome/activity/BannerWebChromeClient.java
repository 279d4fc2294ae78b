/*
 * Mirrors a WebView's page-load progress onto the banner detail screen's progress bar and the
 * activity's window progress. The bar hides at 100 and reappears on the next report below 100.
 */
package com.quatavio.hyehome.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BannerWebChromeClient extends WebChromeClient {
    final BannerDetailActivity activity;

    BannerWebChromeClient(BannerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            this.activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            if (View.INVISIBLE == this.activity.progressBar.getVisibility()) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
            }
            this.activity.progressBar.setProgress(newProgress);
        }
        // Activity.setProgress uses a 0 to 10000 scale, so multiplying by 100 maps the WebView's 0
        // to 100 onto it; for example 45 becomes 4500.
        this.activity.setProgress(newProgress * 100);
        super.onProgressChanged(view, newProgress);
    }
}
