package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordelio.android.tv.ui.activity.BrowserActivity;

/**
 * Shows the progress view while a page loads and hides it once loading finishes.
 */
public class BrowserPageListener extends WebViewClient {
    final BrowserActivity activity;
    final View progressView;

    public BrowserPageListener(BrowserActivity browserActivity, View view) {
        this.activity = browserActivity;
        this.progressView = view;
    }

    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.progressView.setVisibility(View.GONE);
    }

    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads every navigated URL in this same WebView instead of handing it to another app.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
