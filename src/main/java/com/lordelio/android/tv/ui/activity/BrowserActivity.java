package com.lordelio.android.tv.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.lordelio.android.tv.R;

import unnamed.BrowserPageListener;

/**
 * Shows the page at the starting intent's data URL in a WebView, with a progress view while a page
 * loads.
 */
public class BrowserActivity extends AppCompatActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        mWebView = (WebView) findViewById(R.id.browser_web_view);
        mWebView.setWebViewClient(new BrowserPageListener(this, findViewById(R.id.browser_progress)));
        mWebView.loadUrl(getIntent().getDataString());
    }
}
