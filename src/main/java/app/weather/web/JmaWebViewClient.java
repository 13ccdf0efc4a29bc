/*
 * Tracks whether the current page in a TyphoonWebView loaded, and reports the outcome to the
 * view's result callback. onPageStarted sets loadSucc and records the URL, and the error callbacks
 * clear loadSucc for failures that concern that page. onPageFinished then calls hideProgress or
 * onLoadFailed according to the flag. Some JMA pages and every PDF link go to the view's
 * openExternal instead of loading.
 */
package app.weather.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

public final class JmaWebViewClient extends WebViewClient {
    public final TyphoonWebView view;
    public boolean loadSucc;
    public String currentUrl;

    public JmaWebViewClient(TyphoonWebView view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Finishing about:blank reports nothing, whatever loadSucc holds.
        if ("about:blank".equals(url)) {
            return;
        }
        if (loadSucc) {
            if (this.view.getIOnResult() != null) {
                this.view.getIOnResult().hideProgress();
            }
        } else {
            if (this.view.getIOnResult() != null) {
                this.view.getIOnResult().onLoadFailed();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadSucc = true;
        currentUrl = url;
    }

    // JMA portal pages and PDFs are handed off instead of being loaded here.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && (url.equals("https://www.jma.go.jp/jma/index.html") || url.equals("https://www.jma.go.jp/jma/kishou/info/coment.html") || url.equals("https://www.jma.go.jp/") || url.endsWith(".pdf"))) {
            this.view.openExternal(url);
            // Returning true stops the WebView from loading the URL itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    // Only errors from the current page's host mark the load as failed.
    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        super.onReceivedError(view, req, rerr);
        Objects.toString(req.getUrl());
        Objects.toString(rerr.getDescription());
        if (req != null && req.getUrl() != null && req.getUrl().getHost() != null) {
            // The check is a substring test on the current URL, so an error from a host absent
            // from currentUrl is ignored. With no host, or no currentUrl yet, the load is marked
            // failed.
            if (currentUrl != null && !currentUrl.contains(req.getUrl().getHost())) {
                return;
            }
        }
        loadSucc = false;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest req, WebResourceResponse rerr) {
        super.onReceivedHttpError(view, req, rerr);
        if (req.getUrl().toString().equals(currentUrl)) {
            int code = rerr.getStatusCode();
            Log.e("JpTyphoonWebView", "onReceivedHttpError: " + code);
            // Only errors on the exact current URL count, and only 404 and 500 clear the flag;
            // other codes such as 403 are logged but leave loadSucc set.
            if (404 == code || 500 == code) {
                loadSucc = false;
            }
        }
    }
}
