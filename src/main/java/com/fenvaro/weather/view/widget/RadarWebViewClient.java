/*
 * Simpler client for RadarWebView that blocks the same fixed URL and sets the view's loadError
 * flag on main-frame failures. When a page finishes, it calls the single pageLoadListener if one
 * is set. It injects no scripts, and onLoaded takes no argument, so the failure state stays only
 * in the view's loadError field.
 */
package com.fenvaro.weather.view.widget;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class RadarWebViewClient extends WebViewClient {
    public final RadarWebView webView;

    public RadarWebViewClient(RadarWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Exact string match only; every other URL loads normally.
        if (url.equals("https://www.ecmwf.int/")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e("RadarWebView", "onPageFinished: " + url);
        if (webView.pageLoadListener != null) {
            webView.pageLoadListener.onLoaded();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            webView.loadError = true;
        }
    }
}
