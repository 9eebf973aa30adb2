/*
 * Starts BrowserActivity with a VIEW intent, then checks that its WebView loaded that URL and that
 * the progress view follows the page callbacks.
 */
package com.lordelio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.lordelio.android.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The browser screen loads the URL it is started with and shows progress while a page loads. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void loadsItsUrlWithProgress() {
        String url = "http://127.0.0.1:18080/p/p1";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.browser_web_view);
        View progress = activity.findViewById(R.id.browser_progress);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());

        // The shadow WebView fetches no page, so the client's callbacks are called directly: a
        // page start shows the progress view and a page finish hides it.
        shadow.getWebViewClient().onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
