/*
 * Shows a web page whose URL arrives in the EXTRA_BANNER_URL intent extra. initViews wires the
 * back and close controls and installs a WebView client and a Chrome client, each given this
 * activity. onCreate then loads the URL. If the URL is missing or empty, nothing is loaded and the
 * WebView stays blank.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatavio.hyehome.R;

public class BannerDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The intent extra key that onCreate reads the URL from.
     */
    public static String EXTRA_BANNER_URL = "bannerUrl";
    ProgressBar progressBar;

    private ImageButton backButton;
    private TextView closeButton;
    private WebView webView;

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.ib_banner_back);
        closeButton = (TextView) findViewById(R.id.tv_banner_close);
        webView = (WebView) findViewById(R.id.webview_banner);
        progressBar = (ProgressBar) findViewById(R.id.pb);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Gives the WebView focus, so the page can take touch and keyboard input.
        webView.requestFocusFromTouch();
        webView.setWebViewClient(new BannerWebViewClient(this));
        webView.setWebChromeClient(new BannerWebChromeClient(this));
    }


    @Override
    public void onClick(View v) {
        // Both ids fall through to finish, so back and close behave the same way.
        switch (v.getId()) {
            case R.id.ib_banner_back://返回键关闭当前Activity，返回到前一Activity
            case R.id.tv_banner_close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);

        // Must run before loadUrl, so the custom clients are in place when the page starts
        // loading.
        initViews();

        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra(EXTRA_BANNER_URL);
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }
    

}
