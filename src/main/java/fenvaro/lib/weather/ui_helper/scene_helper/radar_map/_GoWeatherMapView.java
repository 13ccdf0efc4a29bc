/*
 * Hosts a radar map web page inside a constraint layout and lays native buttons over it for
 * locate, refresh, zoom, fullscreen and weather-layer choice. createWebView builds the web view
 * and loads the page for the current location and saved layer. When the page finishes, injected
 * scripts hide the page's own controls, push unit settings and apply the layer. Page health is
 * kept in loadState (0 initial, 1 loading, 2 failed, 3 ready), and updateLoadingState maps it to
 * widget visibility. A 15-second timeout retries the load, and a one-second fallback marks failure
 * unless page script first reports success through the "android" JavaScript bridge.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;
import app.AppSettings;
import fenvaro.lib.weather.ui_helper.databinding.BaseViewGoWeatherMapWidgetsBinding;

import java.util.Locale;

import weather.radar.listener.GoWeatherAnimationStartClickListener;
import weather.radar.listener.GoWeatherAnimationStopClickListener;
import weather.radar.listener.GoWeatherAnimatorAttachListener;
import weather.radar.listener.GoWeatherCloudsClickListener;
import weather.radar.listener.GoWeatherHumidityClickListener;
import weather.radar.listener.GoWeatherLongClickListener;
import weather.radar.listener.GoWeatherMarkerSearchClickListener;
import weather.radar.listener.GoWeatherPressureClickListener;
import weather.radar.listener.GoWeatherProgressRotationListener;
import weather.radar.listener.GoWeatherRainClickListener;
import weather.radar.listener.GoWeatherRefreshClickListener;
import weather.radar.listener.GoWeatherSnowClickListener;
import weather.radar.listener.GoWeatherTempClickListener;
import weather.radar.listener.GoWeatherWindClickListener;
import weather.radar.listener.GoWeatherZoomInClickListener;
import weather.radar.listener.GoWeatherZoomOutClickListener;

public class _GoWeatherMapView extends ConstraintLayout {

    public static final int DEFAULT_VALUE;

    /**
     * Display name of the place; loadRadarUrl returns without loading while it is null or empty,
     * so setLocation must run before anything appears.
     */
    public String location;
    /**
     * Kept as strings already formatted to five decimals with Locale.US, so they drop straight
     * into the URL with a dot separator.
     */
    public String latitude;
    public String longitude;

    /**
     * Set by createWebView and cleared by destroyWebView; most paths check it for null before
     * scripting the page.
     */
    public RadarWebView webView;
    /**
     * When non-null, exitFullscreen re-adds this view to it at savedChildIndex with
     * savedLayoutParams, and the fullscreen button setters only store their values instead of
     * touching the button.
     */
    public ViewGroup fullscreenParent;
    public ViewGroup.LayoutParams savedLayoutParams;
    public int savedChildIndex;
    /**
     * Desired visibility of the fullscreen button, remembered so exitFullscreen can restore it.
     */
    public boolean fullscreenVisible = true;
    /**
     * Remembered so exitFullscreen can put it back on the fullscreen button.
     */
    public View.OnClickListener fullscreenClickListener;
    /**
     * True from loadRadarUrl until the next onPageFinished; it decides whether a finished page
     * runs the health check, or whether onReceivedError runs it instead.
     */
    public boolean pageLoading = false;
    /**
     * Posted 15 seconds after each load; if it fires, loadRadarUrl runs again and reposts it, so a
     * page that never finishes is retried every 15 seconds.
     */
    public final Runnable loadTimeoutTask = this::loadRadarUrl;
    /**
     * Marks the page ready (state 3), which shows either the button bar or the settings panel.
     */
    public final Runnable checkSucceedTask = () -> {
        loadState = 3;
        updateLoadingState();
    };
    /**
     * Marks the load failed (state 2), showing the thumbnail and refresh group, and blanks the
     * page; it runs one second after a health check starts unless checkPageSucceed removes it
     * first.
     */
    public final Runnable checkFailedTask = () -> {
        loadState = 2;
        updateLoadingState();
        if (webView != null) webView.loadUrl("about:blank");
    };
    /**
     * 0 before any load, 1 loading, 2 failed, 3 ready; updateLoadingState shows how each value
     * maps to widgets.
     */
    public int loadState = 0;
    /**
     * Only matters in state 3, where it picks the settings panel over the button bar; widgets
     * change only when updateLoadingState runs afterwards.
     */
    public boolean settingsShown = false;
    public BaseViewGoWeatherMapWidgetsBinding binding;
    public ValueAnimator progressAnimator;
    /**
     * Last layer pushed to the page; applyLayerSelection skips all work when the saved layer
     * equals it.
     */
    public String currentLayer;

    /**
     * Inflates the widget layout into this view, sets icons and labels for the seven layer buttons
     * and gives every button a listener holding this view. No web view exists yet; createWebView
     * must be called before anything loads.
     */
    public _GoWeatherMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = BaseViewGoWeatherMapWidgetsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // With loadState 0 every state-driven widget is hidden.
        updateLoadingState();

        binding.baseRadarMapBtnLocate.setOnClickListener(new GoWeatherMarkerSearchClickListener(this));
        binding.baseRadarMapBtnLocate.setOnLongClickListener(new GoWeatherLongClickListener(this));
        binding.baseRadarMapBtnRefresh.setOnClickListener(new GoWeatherRefreshClickListener(this));
        binding.baseRadarMapBtnZoomIn.setOnClickListener(new GoWeatherZoomInClickListener(this));
        binding.baseRadarMapBtnZoomOut.setOnClickListener(new GoWeatherZoomOutClickListener(this));
        binding.baseRadarMapBtnTypeTemp.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_temp);
        binding.baseRadarMapBtnTypeWind.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_wind);
        binding.baseRadarMapBtnTypeRain.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_rain);
        binding.baseRadarMapBtnTypeSnow.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_snow);
        binding.baseRadarMapBtnTypeHum.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_hum);
        binding.baseRadarMapBtnTypeCloud.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_clouds);
        binding.baseRadarMapBtnTypePressure.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_pressure);
        binding.baseRadarMapBtnTypeTemp.baseRadarMapTypeTvType.setText(R.string.Accu_Temperature);
        binding.baseRadarMapBtnTypeWind.baseRadarMapTypeTvType.setText(R.string.Wech_wind);
        binding.baseRadarMapBtnTypeRain.baseRadarMapTypeTvType.setText(R.string.Accu_Rain);
        binding.baseRadarMapBtnTypeSnow.baseRadarMapTypeTvType.setText(R.string.Accu_Snow);
        binding.baseRadarMapBtnTypeHum.baseRadarMapTypeTvType.setText(R.string.Accu_Bullet_RelativeHumidity);
        binding.baseRadarMapBtnTypeCloud.baseRadarMapTypeTvType.setText(R.string.Accu_CloudCover);
        binding.baseRadarMapBtnTypePressure.baseRadarMapTypeTvType.setText(R.string.Accu_Pressure);
        binding.baseRadarMapBtnTypeTemp.getRoot().setOnClickListener(new GoWeatherTempClickListener(this));
        binding.baseRadarMapBtnTypeWind.getRoot().setOnClickListener(new GoWeatherWindClickListener(this));
        binding.baseRadarMapBtnTypeRain.getRoot().setOnClickListener(new GoWeatherRainClickListener(this));
        binding.baseRadarMapBtnTypeSnow.getRoot().setOnClickListener(new GoWeatherSnowClickListener(this));
        binding.baseRadarMapBtnTypeHum.getRoot().setOnClickListener(new GoWeatherHumidityClickListener(this));
        binding.baseRadarMapBtnTypeCloud.getRoot().setOnClickListener(new GoWeatherCloudsClickListener(this));
        binding.baseRadarMapBtnTypePressure.getRoot().setOnClickListener(new GoWeatherPressureClickListener(this));
        binding.baseRadarMapBtnType.setOnClickListener(new GoWeatherAnimationStartClickListener(this));
        binding.baseRadarMapBtnCloseSettings.setOnClickListener(new GoWeatherAnimationStopClickListener(this));

        // 初始化动画：1.5秒一个周期
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Linear interpolation keeps the value rising at a steady rate across each cycle, with no
        // easing at the wrap from 1 back to 0.
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(1500);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        progressAnimator.addUpdateListener(new GoWeatherProgressRotationListener(this));

        binding.baseRadarMapProgressBar.addOnAttachStateChangeListener(new GoWeatherAnimatorAttachListener(this));

    }

    public interface RadarMapCallback {
    }


    /**
     * Persists the chosen layer key, such as "wind-layout", then applies it to the page and the
     * buttons; later loads also use it as the overlay parameter.
     */
    public static void saveLayerAndRefresh(_GoWeatherMapView goWeatherMapView, String s) {
        setSaveType(s);
        goWeatherMapView.applyLayerSelection();
    }

    /**
     * Loads a one-shot javascript: URL that logs and hides one element; the id is spliced between
     * single quotes, so it must not contain a quote, and if no element has that id the script
     * throws inside the page and nothing changes.
     */
    public final void hideElementById(String id) {
        final String js = "javascript:(function(){ console.log('hide:" + id + "');document.getElementById('" + id + "').style.display='" + "none" + "';})();";
        webView.loadUrl(js);
    }

    /**
     * Same approach for every element with the class; a class absent from the page loops zero
     * times.
     */
    public final void hideElementsByClass(String className) {
        final String js = "javascript:(function(){ console.log('hide:" + className + "');var ele = document.getElementsByClassName('" + className + "');for (i = 0; i < ele.length; i++) {ele[i].style.display='" + "none" + "';}})();";
        webView.loadUrl(js);
    }

    /**
     * Bridge methods are called from page script on a thread other than the UI thread, so this
     * only posts work to the view; the pending fallback is removed and the failure task is posted
     * at once.
     */
    @JavascriptInterface
    public void checkPageFailed() {
        removeCallbacks(checkFailedTask);
        post(checkFailedTask);
    }

    /**
     * Removing the pending failure task before posting success stops the fallback from flipping
     * the state to failed a second later.
     */
    @JavascriptInterface
    public void checkPageSucceed() {
        removeCallbacks(checkFailedTask);
        post(checkSucceedTask);
    }

    /**
     * While fullscreenParent is set the listener is only stored; exitFullscreen installs it on
     * return.
     */
    public void setFullscreenFunction(View.OnClickListener listener) {
        this.fullscreenClickListener = listener;
        if (fullscreenParent == null) {
            binding.baseRadarMapBtnFullscreen.setOnClickListener(listener);
        }
    }

    /**
     * While fullscreenParent is set only the flag is stored; exitFullscreen applies it on return.
     */
    public void setFullscreenVisible(boolean visible) {
        this.fullscreenVisible = visible;
        if (fullscreenParent == null) {
            binding.baseRadarMapBtnFullscreen.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Later calls return at once while a web view exists. A construction failure throws in debug
     * builds and is otherwise logged, leaving webView null so the map stays empty.
     */
    public final void createWebView() {
        if (this.webView != null) {
            return;
        }
        RadarWebView newWebView = null;
        try {
            newWebView = new RadarWebView(getContext());
        } catch (Throwable e) {
            if (AppSettings.debug) {
                throw new IllegalStateException(e);
            } else {
                Log.e("_GoWeatherMapView", "create: ", e);
            }
        }
        if (newWebView == null) {
            return;
        }
        this.webView = newWebView;
        ViewGroup.MarginLayoutParams params = generateDefaultLayoutParams();
        // -1 is MATCH_PARENT, so the page fills this layout.
        params.width = -1;
        params.height = -1;
        // Index 0 places the page beneath every overlay widget from the inflated layout.
        addView(this.webView, 0, params);
        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels navigation to any URL containing this host, so the page
                // stays put.
                if (url.contains("www.ecmwf.int")) return true;
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // An error after loading has ended starts the same health check as onPageFinished:
                // success if page script reports a map element, failure if it reports none or no
                // callback arrives within a second. Errors during loading are left to
                // onPageFinished.
                if (!pageLoading) {
                    postDelayed(checkFailedTask, 1000);
                    if (webView != null) {
                        // Looks for an element with id map and reports the result through the
                        // android bridge.
                        webView.loadUrl("javascript:(function(){ console.log('checkPage:');var map = document.getElementById('map');if(map){window.android.checkPageSucceed();}else{window.android.checkPageFailed();}})();");
                    }
                }
                if (AppSettings.debug) {
                    Log.d("_GoWeatherMapView", "onReceivedError: " + error.getDescription());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("_GoWeatherMapView", "onPageStarted: url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("_GoWeatherMapView", "onPageFinished: url=" + url);
                // Skips the blank page loaded after a failure, which has none of the elements the
                // scripts below use.
                if ("about:blank".equals(url)) return;
                if (webView != null) {
                    // Hides the page's header, search, zoom, expand, info and settings elements,
                    // since the native overlay buttons take their place.
                    hideElementById("headRadar");
                    hideElementById("search_box");
                    hideElementById("zoom_box");
                    hideElementById("expand_box");
                    hideElementsByClass("map_info_container");
                    hideElementsByClass("setting_wrapper");
                    // Collapses the first container element and the first div of header_home, then
                    // stretches the map to full height and widens the timeline bar with 10px
                    // insets.
                    webView.loadUrl("javascript:(function(){ document.getElementsByClassName('container')[0].style.display='none';document.getElementById('header_home').getElementsByTagName('div')[0].style.height='0px'})();");
                    webView.loadUrl("javascript:(function(){ console.log('resetMap:');document.getElementById('map').style.height='100%';})();");
                    webView.loadUrl("javascript:(function(){ console.log('resetTimeBar:');document.getElementsByClassName('timeline-bar')[0].style.left='10px';document.getElementsByClassName('timeline-bar')[0].style.right='10px';document.getElementsByClassName('timeline-bar')[0].style.width='100%';})();");
                    applyLayerSelection();
                    final String CLIENT_TIME = AppSettings.settings.is24Hour() ? "24h" : "12h";
                    final String CLIENT_TEMP = AppSettings.settings.isCelsius() ? "c" : "f";
                    AppSettings.settings.loadUnits();
                    final int windUnit = AppSettings.settings.getWindUnit();
                    // Maps the stored wind unit code to the page's key: 1 gives mph, 2 gives ms, 3
                    // gives kt, and any other code gives kmh.
                    final String CLIENT_WIND = switch (windUnit) {
                        case 1 -> "mph";
                        case 2 -> "ms";
                        case 3 -> "kt";
                        default -> "kmh";
                    };
                    AppSettings.settings.loadLayers();
                    AppSettings.settings.loadPressure();
                    AppSettings.settings.loadTimeZone();
                    // Temperature, wind and time format follow the app settings; rain, snow,
                    // pressure, humidity, clouds, height, distance and language are fixed, and the
                    // timezone comes from the page's own get_client_timezone.
                    final StringBuilder setUnits = new StringBuilder();
                    setUnits.append("javascript:(function(){ ");
                    setUnits.append("setting_obj['unit-temp-layout'] = '").append(CLIENT_TEMP).append("';");
                    setUnits.append("setting_obj['unit-rain-layout'] = '").append("mm").append("';");
                    setUnits.append("setting_obj['unit-snow-layout'] = '").append("mm").append("';");
                    setUnits.append("setting_obj['unit-wind-layout'] = '").append(CLIENT_WIND).append("';");
                    setUnits.append("setting_obj['unit-pressure-layout'] = '").append("hpa").append("';");
                    setUnits.append("setting_obj['unit-humidity-layout'] = 'percent';");
                    setUnits.append("setting_obj['unit-clouds-layout'] = 'percent';");
                    setUnits.append("setting_obj['unit-height-layout'] = '").append("m").append("';");
                    setUnits.append("setting_obj['unit-distance-layout'] = '").append("km").append("';");
                    setUnits.append("setting_obj['unit-time-layout'] = '").append(CLIENT_TIME).append("';");
                    setUnits.append("setting_obj['unit-timezone-layout'] = get_client_timezone();");
                    setUnits.append("setting_obj['unit-language-layout'] = 'en';");
                    setUnits.append("})();");
                    webView.loadUrl(setUnits.toString());
                    // Issued after the settings script so the page redraws its labels from the
                    // updated setting_obj.
                    webView.loadUrl("javascript:redrawUnit();");
                    webView.loadUrl("javascript:changeHourSetting();");
                }
                // Only the first finish after loadRadarUrl stops the retry timer and starts the
                // health check; clearing pageLoading makes later finishes skip it.
                if (pageLoading) {
                    removeCallbacks(loadTimeoutTask);
                    pageLoading = false;
                    // If neither bridge method answers within a second, the failure task runs.
                    postDelayed(checkFailedTask, 1000);
                    if (webView != null) {
                        webView.loadUrl("javascript:(function(){ console.log('checkPage:');var map = document.getElementById('map');if(map){window.android.checkPageSucceed();}else{window.android.checkPageFailed();}})();");
                    }
                }
            }
        });
        this.webView.setWebChromeClient(new ConsoleLogChromeClient());
        final WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false); // 是否阻止加载网络图片
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //支持https 和 http混合模式
        // Exposes this view's @JavascriptInterface methods to page script as window.android, which
        // the health check calls.
        this.webView.addJavascriptInterface(this, "android");
        // Loads at once if setLocation already ran; otherwise setLocation triggers the load later.
        loadRadarUrl();
    }

    /**
     * Leaves fullscreen first so this view is back in its original parent, detaches the bridge and
     * clients so no callback reaches this view, stops loading, cancels all three pending tasks,
     * then removes and destroys the web view. With webView null again, createWebView can build a
     * fresh one.
     */
    public final void destroyWebView() {
        if (webView == null) {
            return;
        }
        if (fullscreenParent != null) {
            exitFullscreen();
        }
        webView.removeJavascriptInterface("android");
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.stopLoading();
        removeCallbacks(loadTimeoutTask);
        removeCallbacks(checkFailedTask);
        removeCallbacks(checkSucceedTask);
        removeView(webView);
        webView.destroy();
        webView = null;
    }

    /**
     * Derives visibility from loadState and settingsShown: the thumbnail shows while loading or
     * failed, the progress bar only while loading, the refresh group only on failure, and in state
     * 3 either the button bar or the settings panel. For example, state 3 with settingsShown false
     * shows only the button bar.
     */
    public final void updateLoadingState() {
        Log.d("_GoWeatherMapView", "_GoWeatherMapCardHelper.loadingCallback:loading=" + loadState + ", settings=" + settingsShown);
        binding.baseRadarMapIvThumb.setVisibility((loadState == 1 || loadState == 2) ? VISIBLE : GONE);
        binding.baseRadarMapDivBtn.setVisibility((loadState == 3 && !settingsShown) ? VISIBLE : GONE);
        binding.baseRadarMapDivSettings.setVisibility((loadState == 3 && settingsShown) ? VISIBLE : GONE);
        binding.baseRadarMapProgressBar.setVisibility(loadState == 1 ? VISIBLE : GONE);
        binding.baseRadarMapGroupRefresh.setVisibility(loadState == 2 ? VISIBLE : GONE);
    }


    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale; 12.3456789
     * becomes "12.34568". Reloads at once when a web view exists.
     */
    public final void setLocation(String name, double lat, double lng) {
        location = name;
        latitude = String.format(Locale.US, "%.5f", lat);
        longitude = String.format(Locale.US, "%.5f", lng);
        loadRadarUrl();
    }

    /**
     * Needs a web view and a non-empty location; otherwise it returns without touching the state.
     */
    public final void loadRadarUrl() {
        if (webView == null) return;
        if (TextUtils.isEmpty(location)) return;
        pageLoading = true;
        loadState = 1;
        updateLoadingState();
        // The overlay parameter is the saved layer key with "-layout" removed, so "rain-layout"
        // becomes "rain"; zoom is fixed at 11.
        final String url = "https://goweatherradar.com/radar-map?lat=%s&lng=%s&zoom=11&overlay="
                + getSaveType().replace("-layout", "");
        final String format = String.format(Locale.US, url, latitude, longitude);
        Log.d("_GoWeatherMapView", "_GoWeatherMapView.loadUrl:" + location + ", " + format);
        webView.loadUrl(format);
        // Removing before posting keeps a single timeout pending, even when setLocation and the
        // timeout itself call this again.
        removeCallbacks(loadTimeoutTask);
        postDelayed(loadTimeoutTask, 15000);
    }

    /**
     * Uses webView without a null check, so a web view must exist. After changeLayer, a jQuery
     * script hides every unit label and shows the one under #unit-<layer> whose data-unit equals
     * the page setting for that layer, then calls change_setting_action. The native buttons are
     * updated last.
     */
    public final void applyLayerSelection() {
        final String type = getSaveType();
        if (type.equals(currentLayer)) return;
        currentLayer = type;
        webView.loadUrl("javascript:changeLayer('" + type + "','none');");
        final StringBuilder jsCode = new StringBuilder();
        jsCode.append("javascript:(function(){ ");
        jsCode.append("$('.unit').hide();");
        jsCode.append("var cur_layout_id = '").append(type).append("';");
        jsCode.append("console.log('cur_layout_id ' + cur_layout_id );");
        // For "wind-layout" the selector is #unit-wind-layout > .unit and the setting key is
        // unit-wind-layout, matching the keys written in onPageFinished.
        jsCode.append("var unit_id = \"#unit-\" + cur_layout_id + \' > .unit\';");
        jsCode.append("console.log('unit_id ' + unit_id );");
        jsCode.append("$(unit_id).each(function(){");
        jsCode.append("var cur_unit = $(this).attr('data-unit');");
        jsCode.append("console.log('cur_unit ' + cur_unit );");
        jsCode.append("if(cur_unit == setting_obj['unit-' + cur_layout_id]){");
        jsCode.append("$(this).show();");
        jsCode.append("change_setting_action();");
        jsCode.append("}});");
        jsCode.append("})();");
        webView.loadUrl(jsCode.toString());
        // Clears every highlight so the switch below leaves exactly one.
        binding.baseRadarMapBtnTypeTemp.baseRadarMapTypeIvBg.setVisibility(GONE);
        binding.baseRadarMapBtnTypeWind.baseRadarMapTypeIvBg.setVisibility(GONE);
        binding.baseRadarMapBtnTypeRain.baseRadarMapTypeIvBg.setVisibility(GONE);
        binding.baseRadarMapBtnTypeSnow.baseRadarMapTypeIvBg.setVisibility(GONE);
        binding.baseRadarMapBtnTypeHum.baseRadarMapTypeIvBg.setVisibility(GONE);
        binding.baseRadarMapBtnTypeCloud.baseRadarMapTypeIvBg.setVisibility(GONE);
        binding.baseRadarMapBtnTypePressure.baseRadarMapTypeIvBg.setVisibility(GONE);
        // Any unlisted key, including the default "temp-layout", highlights temperature.
        switch (type) {
            case "wind-layout" -> {
                binding.baseRadarMapBtnTypeWind.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_wind);
            }
            case "rain-layout" -> {
                binding.baseRadarMapBtnTypeRain.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_rain);
            }
            case "snow-layout" -> {
                binding.baseRadarMapBtnTypeSnow.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_snow);
            }
            case "humidity-layout" -> {
                binding.baseRadarMapBtnTypeHum.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_hum);
            }
            case "clouds-layout" -> {
                binding.baseRadarMapBtnTypeCloud.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_clouds);
            }
            case "pressure-layout" -> {
                binding.baseRadarMapBtnTypePressure.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_pressure);
            }
            default -> {
                binding.baseRadarMapBtnTypeTemp.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_temp);
            }
        }
    }

    /**
     * Detaches from the current parent and re-adds this view at the saved index with the saved
     * layout params, restoring the button's visibility, listener and icon. Clearing
     * fullscreenParent makes the two setters act on the button directly again.
     */
    public final void exitFullscreen() {
        if (fullscreenParent == null) return;
        ((ViewGroup) getParent()).removeView(this);
        binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenVisible ? VISIBLE : GONE);
        fullscreenParent.addView(this, savedChildIndex, savedLayoutParams);
        binding.baseRadarMapBtnFullscreen.setOnClickListener(fullscreenClickListener);
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        fullscreenParent = null;
        savedChildIndex = -1;
        savedLayoutParams = null;
    }

    private static String getSaveType() {
        // Falls back to "temp-layout" when no layer has been saved.
        return AppSettings.preferences.getString("_GoWeatherMapView_layer", "temp-layout");
    }

    private static void setSaveType(String type) {
        // apply writes to disk in the background, but the in-memory value updates at once, so the
        // getSaveType call that follows in saveLayerAndRefresh sees the new key.
        AppSettings.preferences.edit().putString("_GoWeatherMapView_layer", type).apply();
    }

    static {
        DEFAULT_VALUE = 0;
    }

}
