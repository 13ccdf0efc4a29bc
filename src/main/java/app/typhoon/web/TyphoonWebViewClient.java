/*
 * Web client that tracks whether the current page loaded: onPageStarted sets loading and records
 * the address, error callbacks for that page clear loading, and onPageFinished then has the view's
 * callback hide progress if loading is still set or call onFinish if it was cleared. A few fixed
 * addresses are opened outside the view instead.
 */
package app.typhoon.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

public final class TyphoonWebViewClient extends WebViewClient {
    public final TyphoonWebView webView;
    public boolean loading;
    public String currentUrl;

    public TyphoonWebViewClient(TyphoonWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // These three exact addresses go to openExternalUrl, and returning true stops the web view
        // from loading them; any other address is left to the default handling.
        if (url.equals("https://www.jma.go.jp/jma/index.html")
                || url.equals("https://www.jma.go.jp/jma/kishou/info/coment.html")
                || url.equals("https://www.jma.go.jp/")
        ) {
            this.webView.openExternalUrl(url);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loading = true;
        currentUrl = url;
    }


    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A blank page is skipped so it triggers neither callback.
        if ("about:blank".equals(url))
            return;
        if (loading) {
            if (webView.getIOnResult() != null) {
                webView.getIOnResult().hideLoadingProgress();
            }
        } else {
            if (webView.getIOnResult() != null) {
                webView.getIOnResult().onFinish();
            }
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        Objects.toString(request.getUrl());
        Objects.toString(error.getDescription());
        // Errors from resources on other hosts do not mark the page as failed
        if (request == null
                || request.getUrl() == null
                || request.getUrl().getHost() == null
                || currentUrl == null
                || currentUrl.contains(request.getUrl().getHost())
        ) {
            // Any null in the request or current address also clears it, as does a host found
            // anywhere in the current address, since contains is a substring test.
            loading = false;
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);

        String url = request.getUrl().toString();
        // Only the page address itself counts, matched exactly; of its HTTP errors only 404 and
        // 500 clear loading, so a 403 is logged and the page still gets hideLoadingProgress.
        if (url.equals(currentUrl)) {
            int statusCode = errorResponse.getStatusCode();
            Log.e("JpTyphoonWebView", "onReceivedHttpError: " + statusCode);
            if (404 == statusCode || 500 == statusCode) {
                loading = false;
            }
        }
    }
}
