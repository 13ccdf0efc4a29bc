/*
 * Embeds the Windy map page in a WebViewContainer and lays native controls over it from an
 * inflated widget binding: fullscreen, layer picker, refresh, a failure message and a debug URL
 * label. setWeatherData stores formatted coordinates and calls refresh. refresh builds the page
 * URL from the saved layer type and the app's wind and temperature units. Each new WebView gets
 * clients that keep the loading, refresh and failure views in step with progress and errors. It
 * also gets a bridge named android, through which page script reports overlay buttons to
 * submitLayers, filling layerItems for the picker.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppSettings;

import cn.thonor.ctshttqyg.R;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewWindyRadarMapWidgetBinding;

import java.util.ArrayList;
import java.util.Locale;

import model.LocationData;

import nordeza.LayerItem;
import nordeza.LayerSelectDialog;

import weather.radar.listener.WindyLayerDialogClickListener;
import weather.radar.listener.WindyRadarDebugUrlClickListener;
import weather.radar.listener.WindyRadarFlagClickListener;
import weather.radar.listener.WindyRadarRefreshAltClickListener;
import weather.radar.listener.WindyRadarRefreshClickListener;

import web.container.WebViewContainer;

/**
 * The Windy radar page in a WebViewContainer, with native fullscreen, layer, refresh and debug
 * controls. The page reports its layer buttons through submitLayers; picking one clicks it there.
 */
public class _WindyRadarMapWebView extends WebViewContainer {
    public static final int DEFAULT_LAYER_ID = 0;
    private static final String LOG_TAG = "_WindyRadarMapWebView";
    /**
     * The five %s slots are filled in order with latitude, longitude, overlay type, wind unit and
     * temperature unit.
     */
    private static final String BASE_URL = "https://embed.windy.com/embed2.html?lat=%s&lon=%s&zoom=5&level=surface&overlay=%s&menu=&message=true&marker=true&type=map&location=coordinates&metricWind=%s&metricTemp=%s";

    @NonNull
    public BaseViewWindyRadarMapWidgetBinding binding;

    public boolean fullscreenBtnVisible = true;
    public final ArrayList<LayerItem> layerItems = new ArrayList<>();
    /**
     * Starts from the saved preference (wind when none is saved); submitLayers later overwrites it
     * with whichever overlay the page marks as selected.
     */
    public String selectedLayerType = getSaveType();
    public String locationName;
    public String latitude;
    public String longitude;

    /**
     * Saves the type first, so a reload opens on it, then clicks the page's button at the item's
     * index.
     */
    public final LayerSelectDialog.OnLayerSelectedListener layerClickListener = item -> {
        selectedLayerType = item.type;
        setSaveType(item.type);
        // The index is the position the button had in the page's data-overlay list when
        // submitLayers reported it; the if leaves the page untouched when no button is at that
        // index.
        loadJavaScript("javascript:(function(){var layerItems = document.querySelectorAll('[data-overlay]');if(layerItems[" + item.index + "]){layerItems[" + item.index + "].click();}})();");
    };

    public _WindyRadarMapWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this container with attachToParent true adds the widget layout as a child before
        // its controls are wired.
        binding = BaseViewWindyRadarMapWidgetBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.baseRadarMapBtnFullscreen.setOnClickListener(new WindyRadarFlagClickListener(this));
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        // fullscreenBtnVisible still holds its initial true here, so the button starts visible.
        binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);
        binding.baseRadarMapBtnType.setOnClickListener(new WindyLayerDialogClickListener(this));
        binding.baseJmaWebBtnRefresh.setOnClickListener(new WindyRadarRefreshClickListener(this));
        binding.baseRadarMapTvFailed.setOnClickListener(new WindyRadarRefreshAltClickListener(this));
        binding.baseRadarMapTvDebugUrl.setOnClickListener(new WindyRadarDebugUrlClickListener(this));
    }

    private static String getSaveType() {
        // Returns wind when no layer has been saved yet.
        return AppSettings.preferences.getString("_WindyMap_layer", "wind");
    }

    private static void setSaveType(String type) {
        // A null or empty type is not written, so the previously saved layer stays.
        if (!TextUtils.isEmpty(type))
            AppSettings.preferences.edit().putString("_WindyMap_layer", type).apply();
    }

    @Override
    public final void onWebViewCreated(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main page shows the failure views; failed sub-resources are
                // ignored.
                if (request.isForMainFrame()) {
                    binding.baseRadarMapTvFailed.setVisibility(VISIBLE);
                    binding.baseRadarMapIvThumb.setVisibility(VISIBLE);
                    if (AppSettings.debug) {
                        binding.baseRadarMapTvDebugUrl.setVisibility(VISIBLE);
                        binding.baseRadarMapTvDebugUrl.setText(getCurrentUrl());
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.baseRadarMapTvFailed.setVisibility(GONE);
                binding.baseRadarMapTvDebugUrl.setVisibility(AppSettings.debug ? VISIBLE : GONE);
                binding.baseRadarMapTvDebugUrl.setText(url);
                binding.baseRadarMapIvThumb.setVisibility(GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 percent the refresh button replaces the loading indicator; any lower
                // value shows the indicator instead.
                binding.baseJmaWebBtnRefresh.setVisibility(newProgress == 100 ? VISIBLE : GONE);
                binding.baseJmaWebBtnLoading.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                // Reports every overlay button to submitLayers; repeated on each progress step
                // so buttons that appear late are reported too.
                loadJavaScript("javascript:(function(){ var layerItems = document.querySelectorAll('[data-overlay]');for (let index = 0; index < layerItems.length; index++) {    var layerItem = layerItems[index];    window.android.submitLayers(index, layerItem.textContent, layerItem.getAttribute('data-overlay'), '', layerItem.classList.contains('selected'));}})();");
            }
        });
        // Exposes this object's @JavascriptInterface methods, here submitLayers, to page script as
        // window.android, which the reporting script above calls.
        webView.addJavascriptInterface(this, "android");
    }

    @Override
    public final void onWebViewDestroyed(WebView webView) {
        // Removing the interface by the same name unhooks this object from the WebView being
        // destroyed.
        webView.removeJavascriptInterface("android");
    }

    @Override
    public final boolean isReady() {
        // Returns false whatever state the WebView is in.
        return false;
    }

    @Override
    public final void onPeriodicCheck() {
    }

    public void setFullscreenBtnVisible(boolean visible) {
        fullscreenBtnVisible = visible;
        // The button is only updated while hasParentView returns false; otherwise the value is
        // kept in the field and applied by the next onActivityResume.
        if (!hasParentView())
            binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);
    }

    /**
     * A null model leaves the current location and page as they are.
     */
    public void setWeatherData(@Nullable LocationData model) {
        if (model == null)
            return;
        locationName = model.getCity().name;
        // Coordinates are stored as Locale.US strings with five decimals, ready to drop into the
        // URL.
        latitude = String.format(Locale.US, "%.5f", model.getCity().latitude);
        longitude = String.format(Locale.US, "%.5f", model.getCity().longitude);
        refresh();
    }

    /**
     * Loads the page for the stored location, layer and units; the same URL is reloaded instead.
     */
    public final void refresh() {
        // Nothing loads until setWeatherData has supplied a location.
        if (latitude == null || longitude == null)
            return;
        String windUnit;
        // Setting values 1, 2 and 3 map to mph, m/s and kt; any other value gives km/h.
        switch (AppSettings.settings.getWindSpeedUnit()) {
            case 1:
                windUnit = "mph";
                break;
            case 2:
                windUnit = "m/s";
                break;
            case 3:
                windUnit = "kt";
                break;
            default:
                windUnit = "km/h";
                break;
        }
        // The overlay is read from the saved preference, not from selectedLayerType. Example:
        // latitude 35.68124, longitude 139.76712, wind, km/h and Celsius fill the five slots in
        // that order, and the temperature unit is passed percent-encoded.
        String url = String.format(Locale.US, BASE_URL, latitude, longitude, getSaveType(), windUnit,
                AppSettings.settings.isCelsius() ? "%C2%B0C" : "%C2%B0F");
        // When the page for this URL is already showing, reloadOnNetworkChange is called instead
        // of loading it again; the URL is logged either way.
        if (url.equals(getCurrentUrl()))
            reloadOnNetworkChange();
        else
            loadUrl(url);
        Log.d(LOG_TAG, "refresh: " + url);
    }

    /**
     * Called from page script, off the UI thread; keeps one item per type.
     */
    @JavascriptInterface
    public void submitLayers(int index, String name, String type, String backgroundImage, boolean selected) {
        // Buttons without a data-overlay value are skipped.
        if (type == null)
            return;
        // Lower-casing makes types compare without regard to case, so Wind and wind count as one
        // layer.
        type = type.toLowerCase(Locale.US);
        // The list is locked because bridge calls arrive from page script off the UI thread, and
        // every progress step repeats them.
        synchronized (layerItems) {
            for (int i = 0; i < layerItems.size(); ++i) {
                // An earlier item of the same type is removed and the new one is appended at the
                // end, so the list keeps the latest index and name; repeated reports can therefore
                // reorder it.
                if (layerItems.get(i).type.equals(type)) {
                    layerItems.remove(i);
                    break;
                }
            }
            layerItems.add(new LayerItem(index, name, type, backgroundImage));
            // Only a button reported as selected changes selectedLayerType; unselected reports
            // leave it as it is.
            if (selected)
                selectedLayerType = type;
        }
    }

    @Override
    public final void onActivityResume() {
        // On resume the fullscreen icon returns and the stored visibility is applied again.
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);
    }

    @Override
    public final void onActivityPause() {
        // While the activity is paused, the button shows the exit icon and is forced visible.
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen_exit);
        binding.baseRadarMapBtnFullscreen.setVisibility(VISIBLE);
    }
}
