/*
 * Hosts a web page and restyles it on every draw by injecting JavaScript, then learns back through
 * the @JavascriptInterface callbacks whether the page's map and menu pane are shown. Those
 * callbacks write volatile flags that onDraw and onTouchEvent read on the UI thread. onDraw
 * reports map changes to the MapStateListener, and onTouchEvent uses the flags to decide whether
 * parent views may take over a gesture. reload checks connectivity first and tells the listener
 * when the device is offline.
 */
package com.fenvaro.weather.view.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.shadow.core.runtime.ShadowWebView;

public class MsnWebView extends ShadowWebView {
    public volatile boolean fullScreen;
    public MapStateListener listener;
    /**
     * Written by the JavaScript callbacks, which the WebView runs on its own background thread,
     * and read by onDraw and onTouchEvent on the UI thread, hence volatile.
     */
    public volatile boolean mapVisible;
    public volatile boolean paneVisible;

    public MsnWebView(Context context) {
        super(context);
    }

    /**
     * Returns true only when there is an active network that reports connected and is in state
     * CONNECTED; no active network, or any exception such as one from a null context, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo activeNetwork =
                    ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Called from the page's JavaScript through the "android" interface
    @JavascriptInterface
    public void _onMapVisibilityChanged(boolean visible) {
        // The flag is stored even when no listener is set, so onDraw can still read it; only true
        // triggers onMapVisible, while hiding is reported from onDraw.
        mapVisible = visible;
        if (visible && listener != null) {
            listener.onMapVisible();
        }
    }

    // Called from the page's JavaScript through the "android" interface
    @JavascriptInterface
    public void _onPaneVisibilityChanged(boolean visible) {
        // The listener hears onPaneShown on every call, for true and false alike; onTouchEvent
        // acts on the flag itself.
        paneVisible = visible;
        if (listener != null) {
            listener.onPaneShown();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs on every frame: each step defines a page function in one loadUrl and calls it in
        // the next. A call throws inside the page when an element it looks up is missing, which
        // ends only that script, so later steps still run.
        loadUrl("javascript:function hiddenPhonePrivacy() { document.getElementById('onetrust-consent-sdk').style.marginTop ='0px';document.getElementById('onetrust-consent-sdk').style.display ='none'}");
        loadUrl("javascript:hiddenPhonePrivacy();");
        loadUrl("javascript:function hiddenPhoneToolbar() { document.getElementsByClassName('content-DS-EntryPoint1-1')[0].style.marginTop ='0px';document.getElementsByClassName('weatherCarouselFixedContainer-DS-EntryPoint1-1')[0].style.visibility ='hidden';document.getElementsByClassName('content-E1_1')[0].style.marginTop ='0px';document.getElementsByClassName('weatherCarouselFixedContainer-E1_1')[0].style.visibility ='hidden';}");
        loadUrl("javascript:hiddenPhoneToolbar();");
        loadUrl("javascript:function hiddenMenuButton() { document.getElementsByClassName('buttonsContainer-DS-EntryPoint1-1')[0].style.visibility='hidden';}");
        loadUrl("javascript:hiddenMenuButton();");
        loadUrl("javascript:(function(){ var ele = document.getElementsByClassName('mapContainer-DS-EntryPoint1-1');if (ele.length == 0){window.android._onLoadingVisibilityChanged(false);return;}var vi = ele[0].style.display;if(vi !='none'){window.android._onMapVisibilityChanged(true);} else {window.android._onMapVisibilityChanged(false);}})();");
        // The script above answers asynchronously, so this reads the value left by an earlier
        // frame; while it is false the listener gets onMapHidden on each draw and the pane check
        // is skipped.
        if (!mapVisible) {
            if (listener != null) {
                listener.onMapHidden();
            }
            return;
        }
        loadUrl("javascript:function checkMenuPaneShown() { var pane = document.getElementsByClassName('backdrop-DS-EntryPoint1-1 shown')[0];if(pane){window.android._onPaneVisibilityChanged(true);}else{window.android._onPaneVisibilityChanged(false);}}");
        loadUrl("javascript:checkMenuPaneShown();");
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With the pane open or in full screen the view keeps the gesture: on ACTION_DOWN it asks
        // parents not to intercept, unless the direct parent is a ViewPager, ViewPager2 or
        // RecyclerView, which get false so they can still page or scroll.
        if (paneVisible || fullScreen) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ViewParent parent = getParent();
                requestDisallowInterceptTouchEvent(!(parent instanceof ViewPager
                        || parent instanceof ViewPager2
                        || parent instanceof RecyclerView
                ));
            }
            return super.onTouchEvent(event);
        }
        // Otherwise moves are refused and interception is allowed again, so the enclosing
        // container scrolls while taps still reach the page.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            requestDisallowInterceptTouchEvent(false);
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void reload() {
        // When offline the page is left as it is and the listener gets onNoNetwork; with no
        // listener nothing happens.
        if (isNetworkAvailable(getContext())) {
            super.reload();
        } else if (listener != null) {
            listener.onNoNetwork();
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
    }

    public void setOnLoadListener(MapStateListener listener) {
        this.listener = listener;
    }

    public interface MapStateListener {
        void onMapHidden();

        void onMapVisible();

        void onNoNetwork();

        void onPaneShown();
    }
}
