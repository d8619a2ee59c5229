/*
 * Shows a web page in an in-app WebView, taking the URL from the "url_to_open" extra. A progress
 * bar tracks loading until the first page finishes. The shared pageLoaded flag decides how later
 * navigation is handled: before it is set, URLs load in place; after it, each link the page
 * navigates to is handed to an external app.
 */
package com.lanretro.cleansweep.app;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lanretro.cleansweep.R;
import com.lanretro.symlog.Log2;

public final class InAppBrowserActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Set when the first page finishes and never reset, so only navigation before that point stays
     * inside the WebView.
     */
    boolean pageLoaded = false;

    // After the first page has loaded, further navigation opens in an external app
    final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            pageLoaded = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView follow the URL itself, for example a redirect from
            // the starting link. Returning true stops it loading here, and the URL goes to another
            // app instead.
            if (pageLoaded) {
                openExternalUri(Uri.parse(url));
                return true;
            } else {
                return false;
            }
        }

        // Newer platform versions call this request-based overload, and it applies the same rule
        // as the string version.
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            final Uri uri = request.getUrl();
            if (pageLoaded) {
                openExternalUri(uri);
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_browser);

        webView = (WebView) findViewById(R.id.inapp_webview);
        progressBar = (ProgressBar) findViewById(R.id.inapp_progressbar);

        String uri2Open = getIntent().getStringExtra("url_to_open");
        // Closes at once when the extra is missing or empty; the return keeps the setup below from
        // running on a finishing activity.
        if (TextUtils.isEmpty(uri2Open)) {
            finish();
            return;
        }
        Log2.debug("InAppBrowserActivity", "Loading URL: " + uri2Open);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The WebView reports progress from 0 to 100, which is passed straight to the bar.
                progressBar.setProgress(newProgress);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.loadUrl(uri2Open);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its resources; the null check covers a layout lookup
        // that found no view.
        if (webView != null) {
            webView.destroy();
        }
    }

    private void openExternalUri(Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log2.error("InAppBrowserActivity", "Fail to load the uri :" + uri.toString());
        }
    }

}
