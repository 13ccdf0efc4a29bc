/*
 * Passes WebView load progress on to `MarsView` and its listener, hiding the toolbar on every
 * progress update. At 100 the view is made visible, the splash observer started and the listener
 * notified, all after a one-second delay. Below 100 the listener is told at once. Console messages
 * are consumed, and page titles are checked against error strings with no effect.
 */
package com.fenvaro.weather.view.mars;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import util.DebugLog;

class MarsChromeClient extends WebChromeClient {
    private final MarsView marsView;

    MarsChromeClient(MarsView marsView) {
        this.marsView = marsView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Swallow console output from the page
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        DebugLog.e("onProgressChanged: ", newProgress, "MarsView");
        marsView.hiddenToolbar();
        if (newProgress == 100) {
            // Runs 1000 ms later; the captured `newProgress` is always 100 inside this block.
            marsView.postDelayed(() -> {
                marsView.setVisibility(View.VISIBLE);
                marsView.observeSplashVisible();
                // The listener is read when the delayed block runs, so a listener cleared during
                // the delay is skipped.
                if (marsView.onMarsEventListener != null) {
                    marsView.onMarsEventListener.onLoadProgress(newProgress);
                }
            }, 1000);

        } else {
            if (marsView.onMarsEventListener != null) {
                marsView.onMarsEventListener.onLoadProgress(newProgress);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Error titles are checked but not acted on
        if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
        } else if (title.contains("Webpage not available")) {
        } else {
        }
    }
}
