/*
 * Checks a RadarWebView's page every 60 ms for whether the mobile settings panel is displayed,
 * reporting the answer through the page's window.android bridge. Polling stops once the view is no
 * longer attached.
 */
package com.fenvaro.weather.view.widget;

public final class RadarSettingsPoller implements Runnable {
    public final RadarWebView webView;

    public RadarSettingsPoller(RadarWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        // Exits without reporting when the element is absent; any inline display other than
        // 'block', including an empty one, reports false.
        final String js = "javascript:(function(){ " +
                "var ele = document.getElementsByClassName('setting_warpper_mobile');" +
                "if (ele.length == 0){return;}" +
                "var vi = ele[0].style.display;" +
                "if(vi !='block'){window.android._onSettingsVisibilityChanged(false);} else {window.android._onSettingsVisibilityChanged(true);}})();";
        webView.loadUrl(js);
        if (webView.isAttachedToWindow()) {
            // Removing first keeps at most one pending copy queued, even if run was started more
            // than once.
            webView.removeCallbacks(this);
            webView.postDelayed(this, 60);
        }
    }
}
