/*
 * Keeps page navigation inside the WebView and shows a progress view while a page loads. The view
 * is made visible when a load starts and hidden again when it finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordelio.android.tv.ui.activity.BrowserActivity;

public class BrowserPageListener extends WebViewClient {
    final BrowserActivity activity;
    final View progressView;

    public BrowserPageListener(BrowserActivity browserActivity, View progressView) {
        this.activity = browserActivity;
        this.progressView = progressView;
    }

    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.progressView.setVisibility(View.GONE);
    }

    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        this.progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Loading the URL in this same WebView and returning true keeps the system from handing the
     * link to another app.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
