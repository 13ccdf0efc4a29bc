/*
 * A web view whose page reports through the "android" script bridge whether its settings panel is
 * showing. A RadarSettingsPoller is posted while the view is attached and removed on detach.
 * Reports that repeat the last value are dropped; changes reach the listener on the UI thread.
 */
package com.fenvaro.weather.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.shadow.core.runtime.ShadowWebView;

/**
 * A radar page whose settings panel the page itself opens: while attached it polls the panel's
 * visibility, and its client reports finished loads.
 */
public class RadarWebView extends ShadowWebView {

    public interface PageLoadListener {
        void onLoaded();
    }

    public interface SettingsVisibilityListener {
        void onSettingsVisibilityChanged(boolean visible);
    }

    public PageLoadListener pageLoadListener;
    public SettingsVisibilityListener settingsVisibilityListener;
    public boolean loadError;
    public boolean settingsVisible;
    /**
     * Posted once on each attach.
     */
    public final RadarSettingsPoller settingsPoller = new RadarSettingsPoller(this);

    public RadarWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RadarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new RadarWebViewClient(this));
        addJavascriptInterface(this, "android");
    }

    @JavascriptInterface
    public void _onSettingsVisibilityChanged(boolean visible) {
        // A report equal to the last one is ignored, so the listener hears each change once.
        if (visible == settingsVisible) {
            return;
        }
        settingsVisible = visible;
        // Bridge methods run on a WebView background thread, so the listener call is posted to the
        // UI thread.
        post(() -> {
            if (settingsVisibilityListener != null) {
                settingsVisibilityListener.onSettingsVisibilityChanged(visible);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any queued run is removed before posting, so attaching again does not leave two runs
        // queued.
        removeCallbacks(settingsPoller);
        post(settingsPoller);
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(settingsPoller);
        super.onDetachedFromWindow();
    }
}
