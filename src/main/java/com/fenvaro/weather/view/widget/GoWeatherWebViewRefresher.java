/*
 * Runnable that calls refresh on its GoWeatherWebView, so that the call can be posted to run
 * later.
 */
package com.fenvaro.weather.view.widget;

public final class GoWeatherWebViewRefresher implements Runnable {
    public final GoWeatherWebView webView;

    public GoWeatherWebViewRefresher(GoWeatherWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.refresh();
    }
}
