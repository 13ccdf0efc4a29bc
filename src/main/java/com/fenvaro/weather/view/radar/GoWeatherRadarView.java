package com.fenvaro.weather.view.radar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.tencent.shadow.core.runtime.ShadowWebView;

import java.util.Locale;

import app.common.AppPreferences;

/**
 * The radar map page of the radar screen and the main radar card. Its clients strip the page's
 * own chrome; onScriptsInjected then puts the saved layer on. A finished load is passed to the
 * layout's listener with whether the main page failed.
 */
public class GoWeatherRadarView extends ShadowWebView {

    /**
     * Told when the page finished loading; isError is true when the main page failed.
     */
    public interface RadarLayoutListener {
        void onPageFinished(boolean isError);
    }

    public interface LoadFinishedListener {
        void onLoadFinished(boolean isError);
    }

    /**
     * Moves the map to a point without reloading the page.
     */
    public final class CenterTask implements Runnable {
        public double latitude;
        public double longitude;

        @Override
        public void run() {
            moveTo(latitude, longitude);
        }
    }

    /**
     * Loads the page for a point; posted so that quick successive requests load only the last.
     */
    public final class LocationRunnable implements Runnable {
        public double latitude;
        public double longitude;

        @Override
        public void run() {
            loadLocation(latitude, longitude);
        }
    }

    public RadarLayoutListener onLoadListener;
    /**
     * What the clients call; it hands the result to onLoadListener while one is set.
     */
    public final LoadFinishedListener layoutListener = isError -> {
        if (onLoadListener != null) {
            onLoadListener.onPageFinished(isError);
        }
    };
    public boolean mapLoadError;
    public boolean fullScreen;
    public boolean mapTouched;
    public final CenterTask centerTask = new CenterTask();
    public final LocationRunnable locationRunnable = new LocationRunnable();

    @SuppressLint("SetJavaScriptEnabled")
    public GoWeatherRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        setWebViewClient(new RadarWebViewClient(this));
        setWebChromeClient(new RadarChromeClient(this));
        addJavascriptInterface(this, "android");
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo activeNetwork =
                    ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setOnPageFinishedListeners(RadarLayoutListener listener) {
        this.onLoadListener = listener;
    }

    /**
     * Loads the radar page at the point, opening on the saved layer.
     */
    public void loadLocation(double latitude, double longitude) {
        mapLoadError = false;
        String url = String.format(Locale.US, "https://goweatherradar.com/radar-map?lat=%.5f&lng=%.5f&zoom=8&overlay=%s",
                latitude, longitude, AppPreferences.getGoLayer().replace("-layout", ""));
        loadUrl(url);
    }

    public void moveTo(double latitude, double longitude) {
        loadUrl(String.format(Locale.US, "javascript:(function(){ if (window.map) { map.setView([%.5f, %.5f]); } })();", latitude, longitude));
    }

    /**
     * The page chrome is hidden; the saved layer goes on.
     */
    public void onScriptsInjected() {
        loadUrl("javascript:changeLayer('" + AppPreferences.getGoLayer() + "','none');");
    }

    /**
     * Lets the map re-measure itself and redraws.
     */
    public void refresh() {
        loadUrl("javascript:(function(){ window.dispatchEvent(new Event('resize'));})();");
        invalidate();
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        refresh();
    }

    @JavascriptInterface
    public void _onMapTouchChanged(boolean touched) {
        mapTouched = touched;
    }

    /**
     * A touch on the map keeps the list and pager from taking the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mapTouched = false;
        }
        return super.onTouchEvent(event);
    }
}
