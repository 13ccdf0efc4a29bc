/*
 * Extends a web view to drive a map page by loading JavaScript URLs into it and by receiving
 * callbacks from the page. The page callbacks record which overlays are visible. onTouchEvent
 * reads paneVisible and fullScreen to decide whether ancestors may intercept gestures, and a
 * release re-applies the unit buttons through applyLayerUnits. Timestamps from the page are
 * formatted in the chosen time zone and written back into the page's refresh-time element on the
 * UI thread. When pendingUrlCheck is set, each draw reads the layer out of the current URL and
 * stores it as layerName.
 */
package com.fenvaro.weather.view.msn;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import androidx.activity.AppUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.view.radar.MsnWebView;
import com.tencent.shadow.core.runtime.ShadowWebView;

import app.weather.tasks.ClickRunnable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.common.AppPreferences;

public class MsnView extends ShadowWebView {

    /**
     * The page writes these flags through the visibility callbacks below. paneVisible and
     * fullScreen decide gesture handling in onTouchEvent, and applyLayerUnits does nothing while
     * mapVisible is false.
     */
    public boolean privacyVisible;
    public boolean mapVisible;
    public boolean toolbarVisible;
    public boolean menuVisible;
    public boolean fullScreen;
    public boolean paneVisible;
    public OnLoadListener onLoadListener;
    public String layerName;
    /**
     * lastTimestamp and timeZoneChanged together let _onTimestampChanged skip repeats. setTimeZone
     * sets the flag and updateMarkerTime clears it.
     */
    public long lastTimestamp;
    public TimeZone timeZone;
    public boolean timeZoneChanged;

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }


    @Override
    public final void reload() {
        // When offline, the page is not reloaded and onLoadFailed is reported instead; with no
        // listener set, nothing happens. Any exception is printed and swallowed.
        try {
            if (MsnWebView.isNetworkAvailable(getContext())) {
                super.reload();
            } else {
                if (onLoadListener != null) {
                    onLoadListener.onLoadFailed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MsnView(Context context) {
        super(context);
    }

    public MsnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Page script calls this through the window.android object, as the checkMenuPaneShown script
     * in applyLayerUnits does. Such calls arrive on a bridge thread, not the UI thread.
     */
    @JavascriptInterface
    public void _onMapVisibilityChanged(boolean visible) {
        mapVisible = visible;
        Log.d("MsnView", "msnView currentUrl: null");
        Log.d("MsnView", "_onMapVisibilityChanged: " + visible + "  false  " + menuVisible + "  " + privacyVisible);
        if ("CN".equalsIgnoreCase(Locale.getDefault().getCountry())) {
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setCanFlyTo(boolean canFlyTo) {
    }

    @JavascriptInterface
    public void _onPrivacyVisibilityChanged(boolean visible) {
        Log.d("MsnView", "_onPrivacyVisibilityChanged: " + visible);
        privacyVisible = visible;
    }

    @JavascriptInterface
    public void _onToolbarVisibilityChanged(boolean visible) {
        toolbarVisible = visible;
        Log.d("MsnView", "_onToolbarVisibilityChanged: " + toolbarVisible);
    }

    @JavascriptInterface
    public void _onMenuVisibilityChanged(boolean visible) {
        menuVisible = visible;
        Log.d("MsnView", "_onMenuVisibilityChanged: " + toolbarVisible);
    }

    @JavascriptInterface
    public void _onPaneVisibilityChanged(boolean visible) {
        paneVisible = visible;
    }

    @JavascriptInterface
    public void _onSetViewFunction(String function) {
        Log.d("MsnView", "_onSetViewFunction: " + function);
    }

    public static final int DEFAULT_MODE = 0;

    @JavascriptInterface
    public void _onTimestampChanged(long time) {
        // Returns early only when the time matches the last one and no time zone was set since.
        // For example, 1000 followed by 1000 skips the second call, but a setTimeZone in between
        // lets it through.
        if (lastTimestamp == time && !timeZoneChanged) {
            return;
        }
        // post moves the page update onto the view's UI thread. lastTimestamp is already updated
        // before that runnable runs.
        post(() -> updateMarkerTime(MsnView.this, time));
        lastTimestamp = time;
    }

    public void setTimeZone(TimeZone timeZone) {
        timeZoneChanged = true;
        this.timeZone = timeZone;
    }

    public static void updateMarkerTime(MsnView msnView, long time) {
        // Locale.US keeps the AM/PM marker in English, so 15:00 renders as "15:00" in 24-hour mode
        // and "3 PM" otherwise. With timeZone null, the formatter keeps the device's default zone.
        DateFormat localTimeFormat = new SimpleDateFormat(AppPreferences.is24HourFormat() ? "HH:mm" : "h a", Locale.US);
        TimeZone timeZone = msnView.timeZone;
        if (timeZone != null) {
            localTimeFormat.setTimeZone(timeZone);
        }
        msnView.setMarkerTimeText(localTimeFormat.format(new Date(time)));
        // Clearing the flag makes later calls with an unchanged timestamp skip again.
        msnView.timeZoneChanged = false;
    }

    private void setMarkerTimeText(String time) {
        String script = "";
        // On the radar layer the time text is ignored: the script only makes every span inside the
        // refresh_time element visible.
        if ("radar".equals(AppPreferences.getMsnLayer())) {
            script = "javascript:(function(){ var el = document.getElementsByClassName('refresh_time-DS-EntryPoint1-1');var count =  el.length;if(count==1){var children = el[0].getElementsByTagName('span');var childCount = children.length;for(let i = 0;i < childCount;i++){children[i].style.visibility='visible';}}})();";
        } else {
            StringBuilder sb = new StringBuilder();
            // Otherwise, each span whose text contains ":00" has its contents replaced by the
            // formatted time. Both scripts act only when exactly one element has that class.
            sb.append("javascript:(function(){ var el = document.getElementsByClassName('refresh_time-DS-EntryPoint1-1');var count =  el.length;if(count==1){");
            sb.append("var children = el[0].getElementsByTagName('span');var childCount = children.length;for(let i = 0;i < childCount;i++){if(children[i].innerHTML.indexOf(':00')!=-1){children[i].innerHTML = '").append(time).append("';}}}})();");
            script = sb.toString();
        }
        loadUrl(script);
    }

    private void getZoomV() {
        loadUrl("javascript:(function(){ var map_zoom = L.;console.log('map_zoom:'+map_zoom);})();");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        checkLayerFromUrl();
    }

    public boolean pendingUrlCheck;


    /**
     * Clicks the button at index 1 in the first unit switch container on the page.
     * clickFirstUnitButton does the same with index 0.
     */
    public final void clickSecondUnitButton() {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:(function(){ ");
        sb.append("var el = document.getElementsByClassName('unitSwitchContainer-DS-EntryPoint1-1 unitSwitchContainer_mobile-DS-EntryPoint1-1')[0];");
        sb.append("var cBtn = el.getElementsByTagName('button')[1];cBtn.click();})();");
        String text = sb.toString();
        loadUrl(text);
    }

    public final void clickFirstUnitButton() {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:(function(){ ");
        sb.append("var el = document.getElementsByClassName('unitSwitchContainer-DS-EntryPoint1-1 unitSwitchContainer_mobile-DS-EntryPoint1-1')[0];");
        sb.append("var fBtn = el.getElementsByTagName('button')[0];fBtn.click();})();");
        String text = sb.toString();
        loadUrl(text);
    }

    public final void applyLayerUnits() {
        if (!mapVisible) {
            return;
        }
        // Preference value 0 clicks the second unit button and 1 clicks the first, so wind unit 1
        // clicks the first. In these four branches any other value clicks nothing, while the final
        // branch clicks the first button for every temperature unit other than 0.
        if ("wind".equals(layerName) || "hurricane".equals(layerName)) {
            if (AppPreferences.getWindUnit() == 0) {
                clickSecondUnitButton();
            } else if (AppPreferences.getWindUnit() == 1) {
                clickFirstUnitButton();
            }
        } else if ("visibility".equals(layerName)) {
            if (AppPreferences.getVisibilityUnit() == 0) {
                clickSecondUnitButton();
            } else if (AppPreferences.getVisibilityUnit() == 1) {
                clickFirstUnitButton();
            }
        } else if ("pressure".equals(layerName)) {
            if (AppPreferences.getPressureUnit() == 0) {
                clickSecondUnitButton();
            } else if (AppPreferences.getPressureUnit() == 1) {
                clickFirstUnitButton();
            }
        } else if ("dewpoint".equals(layerName)) {
            if (AppPreferences.getTemperatureUnit() == 0) {
                clickSecondUnitButton();
            } else if (AppPreferences.getTemperatureUnit() == 1) {
                clickFirstUnitButton();
            }
        } else {
            if (AppPreferences.getTemperatureUnit() == 0) {
                clickSecondUnitButton();
            } else {
                clickFirstUnitButton();
            }
        }
        // The first load only defines checkMenuPaneShown, so it must come before the second load,
        // which calls it. The function reports whether the shown backdrop exists back to
        // _onPaneVisibilityChanged, updating paneVisible.
        loadUrl("javascript:function checkMenuPaneShown() { var pane = document.getElementsByClassName('backdrop-DS-EntryPoint1-1 shown')[0];if(pane){window.android._onPaneVisibilityChanged(true);}else{window.android._onPaneVisibilityChanged(false);}}");
        loadUrl("javascript:checkMenuPaneShown();");
    }

    // Reads the layer segment after "/weather/maps/" in the current URL and stores it when it changed
    public final void checkLayerFromUrl() {
        // The flag is cleared at the end, but the early returns for a missing slash or an
        // unchanged layer leave it set, so the next onDraw checks again.
        if (!pendingUrlCheck) {
            return;
        }
        try {
            // 14 is the length of "/weather/maps/", so prefixIndex + 14 is where the layer segment
            // starts.
            int layerStartIndex = 14;
            String currentLayer = AppPreferences.getMsnLayer();
            String currentUrl = getUrl();
            if (currentUrl != null) {
                String prefix = "/weather/maps/";
                int prefixIndex = currentUrl.indexOf(prefix);
                if (currentUrl.contains(prefix)) {
                    int end = currentUrl.indexOf('/', prefixIndex + layerStartIndex);
                    // The scan starts one character past the segment start, so a segment is at
                    // least one character long. For ".../weather/maps/wind/x" it stops at the
                    // slash after "wind". If no slash follows, end keeps the -1 from indexOf.
                    for (int i = prefixIndex + layerStartIndex + 1; i < currentUrl.length(); i++) {
                        if (currentUrl.charAt(i) == '/') {
                            end = i;
                            break;
                        }
                    }
                    if (prefixIndex + layerStartIndex < 0 || end < 0) {
                        return;
                    }
                    String urlLayer = currentUrl.substring(prefixIndex + layerStartIndex, end);
                    if (currentLayer.equals(urlLayer)) {
                        return;
                    }
                    // The new layer goes into layerName, which applyLayerUnits reads, and into the
                    // msn_layer preference, which the next check compares against.
                    layerName = urlLayer;
                    AppUtils.putString(AppPreferences.app, "msn_layer", urlLayer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pendingUrlCheck = false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // In full screen or with the pane open, a down event asks ancestors not to intercept,
        // unless the direct parent is a pager or a RecyclerView. A release re-applies units and
        // posts a ClickRunnable after 500 ms.
        if (fullScreen || paneVisible) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                boolean disallowIntercept = true;
                ViewParent parent = getParent();
                if (parent instanceof ViewPager || parent instanceof ViewPager2 || parent instanceof RecyclerView) {
                    disallowIntercept = false;
                }
                requestDisallowInterceptTouchEvent(disallowIntercept);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                applyLayerUnits();
                postDelayed(new ClickRunnable(this, 5), 500);
            }
        } else {
            // Otherwise, move events let ancestors intercept and return false without reaching the
            // web view, so parents can scroll. All other events go to the web view.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnLoadListener {
        void onLoadFailed();
    }
}
