/*
 * Hosts a JMA map page in a WebView beneath a row of overlay controls: a layer button, six layer
 * choices, refresh and loading indicators, a fullscreen button and a settings panel. The chosen
 * layer is stored in shared preferences, and both setType and setWeatherData lead into
 * loadMapForType. That method builds the page URL from the stored layer and the location's
 * coordinates, then highlights the matching choice. Page-load callbacks swap refresh for loading,
 * onPeriodicCheck hides and restyles parts of the loaded page, and activity resume and pause
 * switch what the fullscreen button does.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import android.util.Log;

import model.LocationData;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import cn.thonor.ctshttqyg.R;

import com.tencent.shadow.core.runtime.UriConverter;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaMapWebWidgetsBinding;

import app.AppSettings;

import java.util.Locale;
import java.util.Objects;

import listener.MapFullscreenListener;
import listener.MapRefreshListener;
import listener.MapTypeSelectListener;
import listener.MapTypeToggleListener;
import listener.SettingsCloseListener;
import listener.SettingsOpenListener;

import web.container.WebViewContainer;

/**
 * <p>
 * This class is based on <a href="https://www.jma.go.jp/bosai/map.html">...</a>
 * </p>
 */
public class _JmaMapWebView extends WebViewContainer {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Location whose coordinates centre the map, and loadMapForType does nothing while it is null.
     * Assigning the field directly does not reload the page, but setWeatherData does.
     */
    public LocationData weatherData;
    /**
     * Binding inflated in the constructor, through which every button and panel of the overlay is
     * reached.
     */
    public BaseViewJmaMapWebWidgetsBinding binding;

    /**
     * 是否显示全屏的按钮
     */
    public boolean fullscreenVisible = true;

    public _JmaMapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing true attaches the inflated layout as children of this container, so the controls
        // sit over the web content.
        binding = BaseViewJmaMapWebWidgetsBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // 图层
        binding.baseJmaWebDivBtn.setVisibility(VISIBLE);
        // Starts with the layer buttons shown and the settings panel hidden, which is the pairing
        // isReady restores when it closes the panel.
        binding.baseJmaWebDivSettings.setVisibility(GONE);

        binding.baseJmaWebBtnType.setOnClickListener(new MapTypeToggleListener(this));
        // Each of the six choices reuses one item layout with a label, an icon and a highlight
        // background that loadMapForType toggles.
        binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeTvType.setText("台風情報");
        binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeTvType.setText("気象警報・注意報");
        binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeTvType.setText("気象衛星ひまわり");
        binding.baseJmaWebBtnTypeTide.baseJmaWebTypeTvType.setText("潮位観測情報");
        binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeTvType.setText("噴火警報・噴火速報");
        binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeTvType.setText("地震情報");
        binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_typhoon);
        binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_warning);
        binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_himawari);
        binding.baseJmaWebBtnTypeTide.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_tide_height);
        binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_volcano);
        binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_earthquake);

        // One listener instance serves all six choices.
        MapTypeSelectListener jmaMapTypeSelectListener = new MapTypeSelectListener(this);
        binding.baseJmaWebBtnTypeTyphoon.getRoot().setOnClickListener(jmaMapTypeSelectListener);
        binding.baseJmaWebBtnTypeWarning.getRoot().setOnClickListener(jmaMapTypeSelectListener);
        binding.baseJmaWebBtnTypeHimawari.getRoot().setOnClickListener(jmaMapTypeSelectListener);
        binding.baseJmaWebBtnTypeTide.getRoot().setOnClickListener(jmaMapTypeSelectListener);
        binding.baseJmaWebBtnTypeVolcano.getRoot().setOnClickListener(jmaMapTypeSelectListener);
        binding.baseJmaWebBtnTypeEarthquake.getRoot().setOnClickListener(jmaMapTypeSelectListener);
        // The typhoon icon matches the default layer before any page loads, and loadMapForType
        // replaces it with the stored layer's icon.
        binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_typhoon);

        // 设置
        binding.baseJmaWebDivSettings.setOnClickListener(new SettingsOpenListener());

        // 刷新页面
        binding.baseJmaWebBtnRefresh.setOnClickListener(new MapRefreshListener(this));
        // Refresh stays visible and loading stays hidden until the first onPageStarted swaps them.
        binding.baseJmaWebBtnRefresh.setVisibility(VISIBLE);
        binding.baseJmaWebBtnLoading.setVisibility(GONE);

        // 全屏
        binding.baseJmaWebBtnFullscreen.setOnClickListener(new MapFullscreenListener(this));
        binding.baseJmaWebBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        // The field initializer has already set fullscreenVisible to true, so the button starts
        // visible unless setFullscreenBtnVisible changes it later.
        binding.baseJmaWebBtnFullscreen.setVisibility(fullscreenVisible ? VISIBLE : GONE);

        // 关闭设置按钮
        binding.baseJmaWebBtnCloseSettings.setOnClickListener(new SettingsCloseListener(this));
    }

    @Override
    public final void onWebViewCreated(WebView webView) {
        // The client swaps the refresh and loading controls around each page load and sends link
        // navigations out of the WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("_JmaMapWebView", "onPageStarted: " + url);
                // Refresh is replaced by the loading indicator until onPageFinished swaps them
                // back.
                binding.baseJmaWebBtnRefresh.setVisibility(GONE);
                binding.baseJmaWebBtnLoading.setVisibility(VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("_JmaMapWebView", "onPageFinished: " + url);
                binding.baseJmaWebBtnRefresh.setVisibility(VISIBLE);
                binding.baseJmaWebBtnLoading.setVisibility(GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("_JmaMapWebView", "_JmaMapWebView.shouldOverrideUrlLoading: " + url);
                // Any non-null URL goes to an ACTION_VIEW intent and true is returned, so the
                // WebView keeps its current page. If no activity can open the URL, the failure is
                // only logged. A null URL falls back to the default handling.
                if (url != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(UriConverter.parse(url));
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.d("_JmaMapWebView", "_JmaMapWebView.shouldOverrideUrlLoading: no handler for " + url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // A default chrome client is set, and onWebViewDestroyed clears it along with the view
        // client.
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public final void onWebViewDestroyed(WebView webView) {
        // Clearing both clients stops load callbacks from reaching this view's binding once the
        // WebView is destroyed.
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
    }

    @Override
    public final boolean isReady() {
        // When the settings panel is open, it is closed, the layer buttons return and true is
        // returned. Otherwise nothing changes and false is returned.
        if (binding.baseJmaWebDivSettings.getVisibility() == VISIBLE) {
            binding.baseJmaWebDivBtn.setVisibility(VISIBLE);
            binding.baseJmaWebDivSettings.setVisibility(GONE);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onActivityResume() {
        // On resume the button calls showFragment with the enter icon and follows
        // fullscreenVisible, while onActivityPause sets the opposite state.
        binding.baseJmaWebBtnFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that AppSettings.isFastClick flags are ignored.
                if (AppSettings.isFastClick()) return;
                showFragment();
            }
        });
        binding.baseJmaWebBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        binding.baseJmaWebBtnFullscreen.setVisibility(fullscreenVisible ? VISIBLE : GONE);
    }

    @Override
    public final void onActivityPause() {
        // On pause the button calls dismissFragment with the exit icon and is always shown,
        // whatever fullscreenVisible says.
        binding.baseJmaWebBtnFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppSettings.isFastClick()) return;
                dismissFragment();
            }
        });
        binding.baseJmaWebBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen_exit);
        binding.baseJmaWebBtnFullscreen.setVisibility(VISIBLE);
    }

    @Override
    public final void onPeriodicCheck() {
        // Each call hides the page's ad area and header. It then injects a script that caps the
        // info panel's height and moves the map, its background and the time label to the top.
        hideElementById("unitmap-adsarea");
        hideElementById("unitmap-header");

        // Every lookup is checked before styling, so elements missing from the current layer are
        // skipped without a script error. Each information-space element is moved to 35px.
        loadJavaScript(
                "javascript:(function(){ " +
                        "console.log('resetElementsSize:');" +
                        "var e;" +
                        "e = document.getElementById('unitmap-contentsinfo');" +
                        "if(e){" +
                        "e.style.maxHeight='80%';" +
                        "}" +
                        "e = document.getElementById('unitmap-infotime');" +
                        "if(e){" +
                        "e.style.top='5px';" +
                        "}" +
                        "e = document.getElementById('unitmap');" +
                        "if(e){" +
                        "e.style.top='0px';" +
                        "}" +
                        "e = document.getElementById('unitmap-background-color');" +
                        "if(e){" +
                        "e.style.top='0px';" +
                        "}" +
                        "var ele = document.getElementsByClassName('unitmap-information-space');" +
                        "for (i = 0; i < ele.length; i++) {" +
                        "ele[i].style.top='35px';" +
                        "}" +
                        "})();");
    }

    public final void loadMapForType() {
        // With no weatherData nothing happens, and the current page and highlights stay as they
        // were.
        if (weatherData != null) {
            // Locale.US forces a dot as the decimal separator whatever the device locale, and %.4f
            // rounds to four places, so latitude 35.68123 becomes 35.6812.
            String lat = String.format(Locale.US, "%.4f", weatherData.getLocation().latitude);
            String lon = String.format(Locale.US, "%.4f", weatherData.getLocation().longitude);
            // All six highlights are cleared first, so exactly one is visible after the switch.
            binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeIvBg.setVisibility(GONE);
            binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeIvBg.setVisibility(GONE);
            binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeIvBg.setVisibility(GONE);
            binding.baseJmaWebBtnTypeTide.baseJmaWebTypeIvBg.setVisibility(GONE);
            binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeIvBg.setVisibility(GONE);
            binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeIvBg.setVisibility(GONE);
            // The hash holds zoom, latitude and longitude, then the layer options. Warning and
            // tide use zoom 6 and the rest use 4. With lat 35.6812 and lon 139.7671, the warning
            // layer yields #6/35.6812/139.7671/&elem=root&contents=warning.
            switch (getSaveType()) {
                case "loadWarningData":
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_warning);
                    binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    loadUrl("https://www.jma.go.jp/bosai/map.html#6/" + lat + "/" + lon + "/&elem=root&contents=warning");
                    break;
                case "loadHimawariData":
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_himawari);
                    binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    loadUrl("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&elem=ir&contents=himawari");
                    break;
                case "loadTideLevelData":
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_tide_height);
                    binding.baseJmaWebBtnTypeTide.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    loadUrl("https://www.jma.go.jp/bosai/map.html#6/" + lat + "/" + lon + "/&contents=tidelevel");
                    break;
                case "loadVolcanoData":
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_volcano);
                    binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    loadUrl("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&contents=volcano");
                    break;
                case "loadEarthquakeData":
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_earthquake);
                    binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    loadUrl("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&elem=int&contents=earthquake_map");
                    break;
                // Typhoon is also the fallback, so an unknown stored value still loads a page.
                case "loadTyphoonData":
                default:
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_typhoon);
                    binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    loadUrl("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&elem=root&typhoon=all&contents=typhoon");
                    break;
            }
        }
    }

    private static String getSaveType() {
        // The layer name is stored under a single preference key shared by every instance, with
        // typhoon as the default.
        return AppSettings.preferences.getString("_JmaMapWebView_layer", "loadTyphoonData");
    }

    private static void setSaveType(String type) {
        // apply writes to disk in the background, but the in-memory value is visible to
        // getSaveType at once, so the loadMapForType call in setType reads the new layer.
        AppSettings.preferences.edit().putString("_JmaMapWebView_layer", type).apply();
    }

    /**
     * 设置是否显示全屏按钮
     *
     * @param visible 是否显示
     */
    public void setFullscreenBtnVisible(boolean visible) {
        fullscreenVisible = visible;
        // When hasParentView reports a parent, only the flag changes, and the next
        // onActivityResume applies it to the button.
        if (!hasParentView()) {
            binding.baseJmaWebBtnFullscreen.setVisibility(fullscreenVisible ? VISIBLE : GONE);
        }
    }

    public void setType(String tag) {
        // Reloads only when the layer actually changes. The new value is saved before
        // loadMapForType reads it back.
        if (!Objects.equals(tag, getSaveType())) {
            setSaveType(tag);
            loadMapForType();
        }
    }

    public void setWeatherData(LocationData weatherData) {
        // Equality uses LocationData.equals, so an equal location does not reload. Passing null
        // clears the field, and loadMapForType then leaves the current page in place.
        if (!Objects.equals(weatherData, this.weatherData)) {
            this.weatherData = weatherData;
            loadMapForType();
        }
    }
}
