package com.fenvaro.weather.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.shadow.core.runtime.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The radar page of the main radar card and its full-map dialog. Its client tells the load
 * listeners when a page finished and whether the main page failed; the page script reports touches
 * on its bottom and fullscreen controls.
 */
public class GoWeatherWebView extends ShadowWebView {

    public interface GoWeatherWebViewLoadListener {
        /**
         * A page finished loading; error is true when the main page failed.
         */
        void onLoaded(boolean error);

        /**
         * A touch on the page was outside (true) or on its bottom controls / fullscreen control.
         */
        void onOutsideButton(boolean bottom, boolean full);
    }

    public final List<GoWeatherWebViewLoadListener> loadListeners = new ArrayList<>();
    public boolean loadError;
    public boolean loadFinished;
    public boolean infoVisible;
    public boolean fullScreen;
    public final GoWeatherWebViewRefresher refresher = new GoWeatherWebViewRefresher(this);

    public GoWeatherWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public GoWeatherWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        setWebViewClient(new GoWeatherWebViewClient(this));
        addJavascriptInterface(this, "android");
    }

    public void setOnPageFinishedListeners(GoWeatherWebViewLoadListener listener) {
        if (listener != null && !loadListeners.contains(listener)) {
            loadListeners.add(listener);
        }
    }

    public void setWebViewError(boolean error) {
        loadError = error;
    }

    /**
     * Lets the map re-measure itself (after a load or a size change) and redraws.
     */
    public void refresh() {
        loadUrl("javascript:(function(){ window.dispatchEvent(new Event('resize'));})();");
        invalidate();
    }

    /**
     * Moves the map to a point without reloading the page.
     */
    public void moveTo(double latitude, double longitude) {
        loadUrl(String.format(java.util.Locale.US, "javascript:(function(){ if (window.map) { map.setView([%.5f, %.5f]); } })();", latitude, longitude));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        removeCallbacks(refresher);
        postDelayed(refresher, 300);
    }

    @JavascriptInterface
    public void _onOutsideButton(boolean bottom, boolean full) {
        post(() -> {
            for (GoWeatherWebViewLoadListener listener : loadListeners) {
                listener.onOutsideButton(bottom, full);
            }
        });
    }

    /**
     * In a card the map takes horizontal drags from the list and pager only in full screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            requestDisallowInterceptTouchEvent(fullScreen || !(parent instanceof ViewPager
                    || parent instanceof ViewPager2
                    || parent instanceof RecyclerView));
        }
        return super.onTouchEvent(event);
    }
}
