/*
 * Makes the WebView report every URL navigation as handled, so the WebView itself loads no new
 * URL. The page-finished and error callbacks only defer to the default `WebViewClient` behaviour.
 */
package com.fenvaro.weather.view.mars;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MarsWebViewClient extends WebViewClient {
    private final MarsView marsView;

    MarsWebViewClient(MarsView marsView) {
        this.marsView = marsView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Block any navigation away from the loaded page
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
