/*
 * Embeds a weather map web page in a view, points it at the device's regional map page for the
 * saved layer and location, and drives that page's controls by injecting JavaScript.
 * setWeatherData turns a location into an encoded query value, and loadMapForMarket builds the
 * page address from the device country, language and the layer saved in shared preferences. While
 * a page loads, the chrome client hides page chrome, syncs the unit switch and scrapes the layer
 * buttons. The page reports those buttons back through submitLayers, and later layer changes reuse
 * them: setLayer and layerClickListener click the matching page button. The page's JavaScript
 * thread and the UI thread share layerItems, so it is guarded by its own lock.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import model.LocationData;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewMsnRadarMapWidgetBinding;

import app.AppSettings;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import nordeza.LayerItem;
import nordeza.LayerSelectDialog;

import weather.radar.listener.MsnDebugUrlClickListener;
import weather.radar.listener.MsnFlyToLocationClickListener;
import weather.radar.listener.MsnLayerDialogClickListener;
import weather.radar.listener.MsnRadarFlagClickListener;
import weather.radar.listener.MsnRadarRefreshClickListener;

import web.container.WebViewContainer;

/**
 * View container that hosts the map web page, wires its overlay buttons, and keeps the chosen
 * layer, location and layer list that the page and callers share.
 */
public class _MsnRadarMapWebView extends WebViewContainer {
    /**
     * Layer id reported for any saved type other than temperature, precipitation or wind; it
     * matches the default branch of getCurrentLayer.
     */
    public static final int DEFAULT_LAYER_ID = 0;

    private static final String LOG_TAG = "_MsnRadarMapWebView";

    /**
     * Fallback wind-map pages with no path layer choice; they are only usable after
     * encodedLocation is appended, and they serve as the error fallback and the redirect target
     * for navigations that lose the location.
     */
    private static final String BASE_RADAR_MAP_URL_NO_LOCATION = "https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=";
    private static final String BASE_RADAR_MAP_URL_CN_NO_LOCATION = "https://www.msn.cn/zh-cn/weather/maps/wind/in-undefined?loc=";

    /**
     * Inflated in the constructor with attachToParent true, so the overlay buttons and status
     * views sit inside this container.
     */
    @NonNull
    public BaseViewMsnRadarMapWidgetBinding binding;

    /**
     * Read when the fullscreen button's visibility is set in the constructor and in
     * onActivityResume; it is ignored in onActivityPause, which always shows the button.
     */
    public boolean fullscreenBtnVisible = true;
    /**
     * Layer buttons reported by the page, at most one per type. submitLayers writes it from the
     * JavaScript bridge thread and setLayer reads it, so both lock on the list itself.
     */
    public final ArrayList<LayerItem> layerItems = new ArrayList<>();
    /**
     * Starts from the saved preference, default "wind", and is then updated by layer clicks and by
     * whichever button the page reports as active.
     */
    public String selectedLayerType = getSaveType();
    public String locationName;
    public String latitude;
    public String longitude;
    /**
     * Base64 of a small JSON object holding x as the longitude and y as the latitude; every built
     * map address ends with this value after "loc=". It stays null until setWeatherData runs.
     */
    public String encodedLocation;

    @Nullable
    public OnLayerChangedListener layerChangedListener;

    /**
     * Handles a layer picked in the dialog or through setLayer. It saves the type before calling
     * getCurrentLayer, because that method reads the preference rather than selectedLayerType. The
     * injected script clicks the page's layer button at the item's index, so the index must still
     * match the page's button order from the last scrape.
     */
    public final LayerSelectDialog.OnLayerSelectedListener layerClickListener = layerListItem -> {
        Log.d(LOG_TAG, "onLayerClick: " + layerListItem.type);
        selectedLayerType = layerListItem.type;
        setSaveType(selectedLayerType);
        loadJavaScript("javascript:(function(){var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');layerItems["
                + layerListItem.index + "].click();})();");
        if (layerChangedListener != null)
            layerChangedListener.onLayerChanged(getCurrentLayer());
    };

    /**
     * Receives the numeric layer id: 1 temperature, 2 precipitation, 3 wind, 0 anything else.
     */
    public interface OnLayerChangedListener {
        void onLayerChanged(int newLayer);
    }

    /**
     * Maps the saved preference, not selectedLayerType, to an id. With nothing saved, the default
     * "wind" gives 3, not DEFAULT_LAYER_ID.
     */
    private int getCurrentLayer() {
        switch (getSaveType()) {
            case "temperature": {
                return 1;
            }
            case "precipitation": {
                return 2;
            }
            case "wind": {
                return 3;
            }
            default: {
                return 0;
            }
        }
    }

    // Whether the map currently shows metric units (the second unit switch button).
    public boolean unitSwitchActive = true;

    /**
     * Stored layer type shared by every instance through the "_MsnMap_layer" preference key.
     */
    private static String getSaveType() {
        return AppSettings.preferences.getString("_MsnMap_layer", "wind");
    }

    private static void setSaveType(String type) {
        // Empty or null types are ignored, so the previous choice survives. apply() updates the
        // in-memory preference at once and writes to disk in the background, so an immediate
        // getSaveType already sees the new value.
        if (!TextUtils.isEmpty(type))
            AppSettings.preferences.edit().putString("_MsnMap_layer", type).apply();
    }

    /**
     * Sets the initial overlay state. onActivityResume and onActivityPause later replace the
     * fullscreen click handler and icon.
     */
    public _MsnRadarMapWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = BaseViewMsnRadarMapWidgetBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.baseRadarMapBtnFullscreen.setOnClickListener(new MsnRadarFlagClickListener(this));
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        // fullscreenBtnVisible is still its initializer value, true, at this point, so the button
        // starts visible.
        binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);
        binding.baseRadarMapBtnType.setOnClickListener(new MsnLayerDialogClickListener(this));
        binding.baseRadarMapBtnLocate.setOnClickListener(new MsnFlyToLocationClickListener(this));
        binding.baseJmaWebBtnRefresh.setOnClickListener(new MsnRadarRefreshClickListener(this));
        binding.baseRadarMapTvDebugUrl.setOnClickListener(new MsnDebugUrlClickListener(this));
    }

    @Override
    public final void onWebViewCreated(WebView webView) {
        // Navigation handling: it recovers from failed main pages, blocks or redirects some links,
        // and resets the status views when a page starts.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // With no current address there is nothing to compare against the fallback, so the
                // error is only passed to super.
                String current = getCurrentUrl();
                if (TextUtils.isEmpty(current))
                    return;

                Log.d(LOG_TAG, "onReceivedError: request.getUrl()=" + request.getUrl());
                Log.d(LOG_TAG, "onReceivedError: getCurrentUrl()=" + current);

                // Errors on sub-resources such as images or scripts are ignored; only a failed
                // top-level page changes the view.
                if (request.isForMainFrame()) {
                    // If the fallback page itself has failed, the view shows the failure text and
                    // thumbnail instead of loading it again. Any other failed page is replaced by
                    // the fallback once, so a failing fallback cannot cause an endless reload
                    // loop.
                    if (Objects.equals(current, BASE_RADAR_MAP_URL_NO_LOCATION + encodedLocation)) {
                        binding.baseRadarMapTvFailed.setVisibility(VISIBLE);
                        binding.baseRadarMapIvThumb.setVisibility(VISIBLE);
                        if (AppSettings.debug) {
                            binding.baseRadarMapTvDebugUrl.setVisibility(VISIBLE);
                            binding.baseRadarMapTvDebugUrl.setText(current);
                        }
                        Log.d(LOG_TAG, "onReceivedError: show failed.");
                    } else {
                        loadUrl(BASE_RADAR_MAP_URL_NO_LOCATION + encodedLocation);
                        Log.d(LOG_TAG, "onReceivedError: load default url.");
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e(LOG_TAG, "onPageStarted: " + url);
                // Each new page clears the failure views left by onReceivedError. The debug
                // address label is shown only when AppSettings.debug is set.
                binding.baseRadarMapTvFailed.setVisibility(GONE);
                binding.baseRadarMapTvDebugUrl.setVisibility(AppSettings.debug ? VISIBLE : GONE);
                binding.baseRadarMapTvDebugUrl.setText(url);
                binding.baseRadarMapIvThumb.setVisibility(GONE);
            }

            // Returning true cancels the navigation inside the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(LOG_TAG, "_MsnRadarMapWebView.shouldOverrideUrlLoading: " + url);
                if (url != null) {
                    // Links whose address contains any of these three substrings are dropped, so
                    // the view stays on the map.
                    if (url.contains("leafletjs.com") || url.contains("data-providers") || url.contains("/weather/forecast/")) {
                        return true;
                    }
                    // A navigation on either host that has lost its "loc=" query is replaced by
                    // that host's fallback wind map for the current location. The .cn host is
                    // checked first, so a link on the China site stays on it.
                    if (!url.contains("loc=")) {
                        if (url.contains("msn.cn")) {
                            loadUrl(BASE_RADAR_MAP_URL_CN_NO_LOCATION + encodedLocation);
                            return  true;
                        }
                        if (url.contains("msn.com")) {
                            loadUrl(BASE_RADAR_MAP_URL_NO_LOCATION + encodedLocation);
                            return  true;
                        }
                    }
                }
                // Every other address falls through to the default handling, which lets the
                // WebView load it.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(LOG_TAG, "onPageFinished: " + url);
            }
        });
        // Runs on every progress update, so the injected scripts are re-sent repeatedly while the
        // page builds its elements and again at 100.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Unit-switch state the current layer should have. It stays false only for
                // temperature or dew point with a non-Celsius setting, or for wind or hurricane
                // when the wind speed unit is 1.
                boolean active = false;
                // At 100 the refresh button replaces the loading indicator; any other progress
                // value shows the loading indicator instead.
                if (newProgress == 100) {
                    binding.baseJmaWebBtnRefresh.setVisibility(VISIBLE);
                    binding.baseJmaWebBtnLoading.setVisibility(GONE);
                } else {
                    binding.baseJmaWebBtnRefresh.setVisibility(GONE);
                    binding.baseJmaWebBtnLoading.setVisibility(VISIBLE);
                }
                // Clicks the cookie consent accept button, then hides the timeline, the buttons
                // bar and the top carousel, and removes the content's top margin. Each script
                // targets the page's generated class names, and the first matching element is
                // used.
                loadJavaScript("javascript:(function(){ document.getElementById('onetrust-accept-btn-handler').click();})();");
                loadJavaScript("javascript:(function(){ document.getElementsByClassName('timelineMain-DS-EntryPoint1-1')[0].style.display='none';})();");
                loadJavaScript("javascript:(function(){ document.getElementsByClassName('buttonsContainer-DS-EntryPoint1-1')[0].style.visibility='hidden';})();");
                loadJavaScript("javascript:(function(){ document.getElementsByClassName('content-DS-EntryPoint1-1')[0].style.marginTop ='0px';document.getElementsByClassName('weatherCarouselFixedContainer-DS-EntryPoint1-1')[0].style.visibility ='hidden';document.getElementsByClassName('content-E1_1')[0].style.marginTop ='0px';document.getElementsByClassName('weatherCarouselFixedContainer-E1_1')[0].style.visibility ='hidden';})();");
                // When exactly one timeline content block exists, hides each "now" item among its
                // div descendants from the third one onward.
                loadJavaScript("javascript:(function(){ var el = document.getElementsByClassName('timelineContent-DS-EntryPoint1-2');var count = el.length;if(count==1){var children = el[0].getElementsByTagName('div');var childCount = children.length;for(let i = 2;i < childCount;i++){if(children[i].className == 'timelineNowItem-DS-EntryPoint1-2'){children[i].style.display = 'none';}}}})();");
                // The layer is read from the WebView's current address path, such as
                // "/temperature/" or "/wind/".
                WebView currentWebView = getWebView();
                if (currentWebView != null) {
                    String url = currentWebView.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // Example: on a temperature map with a Fahrenheit setting, isCelsius()
                        // gives false; unitSwitchActive starts true, so the two differ and the
                        // first (non-metric) button is clicked below.
                        if (url.contains("/temperature/") || url.contains("/dewpoint/")) {
                            active = AppSettings.settings.isCelsius();
                        } else if (url.contains("/wind/") || url.contains("/hurricane/")) {
                            if (AppSettings.settings.getWindSpeedUnit() != 1) {
                                active = true;
                            }
                        } else if (url.contains("/visibility/")) {
                            AppSettings.settings.getVisibilityUnit();
                            active = true;
                        } else if (url.contains("/pressure/")) {
                            AppSettings.settings.getPressureUnit();
                            active = true;
                        } else if (url.contains("/precipitation/") || url.contains("/winterstorm/")) {
                            AppSettings.settings.getPrecipitationUnit();
                            active = true;
                        } else {
                            // For layers not listed here, active takes the stored state, so no
                            // click is sent.
                            active = unitSwitchActive;
                        }
                        // The switch is clicked only when the wanted state differs from the stored
                        // one. Storing it first keeps the repeated progress callbacks from
                        // clicking the button again and again.
                        if (active != unitSwitchActive) {
                            unitSwitchActive = active;
                            // The second button of the switch is the metric one, and the first is
                            // the other unit.
                            loadJavaScript(active
                                    ? "javascript:(function(){ var el = document.getElementsByClassName('unitSwitchContainer-DS-EntryPoint1-1 unitSwitchContainer_mobile-DS-EntryPoint1-1')[0];var cBtn = el.getElementsByTagName('button')[1];cBtn.click();})();"
                                    : "javascript:(function(){ var el = document.getElementsByClassName('unitSwitchContainer-DS-EntryPoint1-1 unitSwitchContainer_mobile-DS-EntryPoint1-1')[0];var fBtn = el.getElementsByTagName('button')[0];fBtn.click();})();");
                        }
                    }
                }
                // Scrapes each layer button in page order and sends its index, label text, type,
                // background image and active flag to submitLayers through the "android" bridge.
                // The type is taken from the "n" field of the button's data-t attribute.
                loadJavaScript("javascript:(function(){ var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');for (let index = 0; index < layerItems.length; index++) {    var layerItem = layerItems[index];    var dataT = layerItem.getAttribute('data-t');    var layerType = eval('('+dataT+')').n;    var layerName = layerItem.nextSibling.textContent;    var bg = layerItem.style.backgroundImage;    var selected = layerItem.classList.contains('active');    window.android.submitLayers(index, layerName, layerType, bg, selected);}})();");
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Lets the page load network images and mixed content in compatibility mode.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Exposes this object's @JavascriptInterface methods, which here means submitLayers, to
        // the page as window.android. The name must match the injected script and the removal in
        // onWebViewDestroyed.
        webView.addJavascriptInterface(this, "android");
    }

    /**
     * Always returns false.
     */
    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void onWebViewDestroyed(WebView webView) {
        /*
         * Remove the interface when unused.
         * */
        webView.removeJavascriptInterface("android");
    }

    /**
     * A null model leaves the location and the loaded page unchanged.
     */
    public void setWeatherData(@Nullable LocationData model) {
        if (model == null)
            return;

        locationName = model.getCity().name;
        // Locale.US keeps a dot as the decimal separator. For example, a latitude of 35.68 becomes
        // "35.68000".
        latitude = String.format(Locale.US, "%.5f", model.getCity().latitude);
        longitude = String.format(Locale.US, "%.5f", model.getCity().longitude);
        // The JSON has its coordinate values quoted as strings, with longitude as x and latitude
        // as y. It is Base64-encoded with Base64.DEFAULT flags before going into the "loc=" query
        // value.
        encodedLocation = Base64.encodeToString(("{\"x\":\"" + longitude + "\",\"y\":\"" + latitude + "\"}").getBytes(), Base64.DEFAULT);
        // Every location change rebuilds and loads the map address for the saved layer.
        loadMapForMarket();
    }

    @Override
    public final void onPeriodicCheck() {
    }

    public void setFullscreenBtnVisible(boolean visible) {
        fullscreenBtnVisible = visible;
        // When a parent view is present, the change is only stored, and it reaches the button the
        // next time onActivityResume runs.
        if (!hasParentView())
            binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);
    }

    /**
     * Accepts 1 temperature, 2 precipitation and 3 wind; any other value does nothing.
     */
    public void setLayer(int layer) {
        String type = null;
        switch (layer) {
            case 1:
                type = "temperature";
                break;
            case 2:
                type = "precipitation";
                break;
            case 3:
                type = "wind";
                break;
        }
        if (type != null) {
            LayerItem matchItem = null;
            // Searches the scraped page buttons for the requested type while holding the same lock
            // that submitLayers uses.
            synchronized (layerItems) {
                for (LayerItem _item : layerItems) {
                    if (_item.type.equals(type)) {
                        matchItem = _item;
                        break;
                    }
                }
            }
            // When the page has reported a button for that type, it is clicked in place through
            // layerClickListener. Otherwise the type is saved and the whole page is reloaded.
            // Example: setLayer(1) before any scrape saves "temperature" and calls
            // loadMapForMarket.
            if (matchItem != null) {
                layerClickListener.onLayerSelected(matchItem);
            } else {
                setSaveType(type);
                loadMapForMarket();
            }
        }
    }

    public void setOnLayerChangedListener(OnLayerChangedListener listener) {
        layerChangedListener = listener;
    }

    /**
     * Builds the map address from a per-country site path, a layer path segment and
     * encodedLocation, then loads it.
     */
    public final void loadMapForMarket() {
        StringBuilder builder = new StringBuilder();
        // The saved layer type becomes the path segment, either unchanged for English sites or
        // translated by getLocalizedLayerName.
        String type = getSaveType();
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Choices are made by the device country first; a few countries then choose by language.
        // Example: country CA with language fr gives the fr-ca "meteo/cartes" path with segment
        // "vent" for the wind type.
        switch (country) {
            case "AR":
                builder.append("https://www.msn.com/es-ar/el-tiempo/mapas/").append(getLocalizedLayerName("es", type)).append("/in-undefined?loc=");
                break;
            case "CL":
                builder.append("https://www.msn.com/es-cl/el-tiempo/mapas/").append(getLocalizedLayerName("es", type)).append("/in-undefined?loc=");
                break;
            case "CO":
                builder.append("https://www.msn.com/es-co/el-tiempo/mapas/").append(getLocalizedLayerName("es", type)).append("/in-undefined?loc=");
                break;
            case "CN":
                builder.append("https://www.msn.cn/zh-cn/weather/maps/").append(getLocalizedLayerName("zh", type)).append("/in-undefined?loc=");
                break;
            case "DE":
                builder.append("https://www.msn.com/de-de/wetter/karten/").append(getLocalizedLayerName("de", type)).append("/in-undefined?loc=");
                break;
            case "ES":
                builder.append("https://www.msn.com/es-es/eltiempo/mapas/").append(getLocalizedLayerName("es", type)).append("/in-undefined?loc=");
                break;
            case "MX":
                builder.append("https://www.msn.com/es-mx/el-tiempo/mapas/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            case "FR":
                builder.append("https://www.msn.com/fr-fr/meteo/cartes/").append(getLocalizedLayerName("fr", type)).append("/in-undefined?loc=");
                break;
            case "IT":
                builder.append("https://www.msn.com/it-it/meteo/mappe/").append(getLocalizedLayerName("it", type)).append("/in-undefined?loc=");
                break;
            case "PE":
                builder.append("https://www.msn.com/es-pe/el-tiempo/mapas/").append(getLocalizedLayerName("es", type)).append("/in-undefined?loc=");
                break;
            // In the US, only Spanish uses the es-us site; every other language uses en-us.
            case "US":
                if ("es".equals(language))
                    builder.append("https://www.msn.com/es-us/el-tiempo/mapas/").append(getLocalizedLayerName("es", type)).append("/in-undefined?loc=");
                else
                    builder.append("https://www.msn.com/en-us/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            case "VE":
                builder.append("https://www.msn.com/es-ve/el-tiempo/mapas/").append(getLocalizedLayerName("es", type)).append("/in-undefined?loc=");
                break;
            case "GB":
                builder.append("https://www.msn.com/en-gb/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            case "NZ":
                builder.append("https://www.msn.com/en-nz/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            case "AU":
                builder.append("https://www.msn.com/en-au/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            case "SG":
                builder.append("https://www.msn.com/en-sg/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            case "MY":
                builder.append("https://www.msn.com/en-my/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            case "PH":
                builder.append("https://www.msn.com/en-ph/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            case "NL":
                builder.append("https://www.msn.com/nl-nl/weer/kaarten/").append(getLocalizedLayerName("nl", type)).append("/in-undefined?loc=");
                break;
            case "NO":
                builder.append("https://www.msn.com/nb-no/weather/kart/").append(getLocalizedLayerName("nb", type)).append("/in-undefined?loc=");
                break;
            case "CA":
                if ("fr".equals(language))
                    builder.append("https://www.msn.com/fr-ca/meteo/cartes/").append(getLocalizedLayerName("fr", type)).append("/in-undefined?loc=");
                else
                    builder.append("https://www.msn.com/en-ca/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            case "BE":
                if ("fr".equals(language))
                    builder.append("https://www.msn.com/fr-be/meteo/cartes/").append(getLocalizedLayerName("fr", type)).append("/in-undefined?loc=");
                else
                    builder.append("https://www.msn.com/nl-be/weer/kaarten/").append(getLocalizedLayerName("nl", type)).append("/in-undefined?loc=");
                break;
            case "IE":
                builder.append("https://www.msn.com/en-ie/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            case "AT":
                builder.append("https://www.msn.com/de-at/wetter/karten/").append(getLocalizedLayerName("de", type)).append("/in-undefined?loc=");
                break;
            case "CH":
                if ("fr".equals(language))
                    builder.append("https://www.msn.com/fr-ch/meteo/cartes/").append(getLocalizedLayerName("fr", type)).append("/in-undefined?loc=");
                else
                    builder.append("https://www.msn.com/de-ch/wetter/karten/").append(getLocalizedLayerName("de", type)).append("/in-undefined?loc=");
                break;
            case "ID":
                builder.append("https://www.msn.com/id-id/cuaca/peta/").append(getLocalizedLayerName("id", type)).append("/in-undefined?loc=");
                break;
            case "PL":
                builder.append("https://www.msn.com/pl-pl/pogoda/mapy-pogody/").append(getLocalizedLayerName("pl", type)).append("/in-undefined?loc=");
                break;
            case "DK":
                builder.append("https://www.msn.com/da-dk/vejr/kort/").append(getLocalizedLayerName("da", type)).append("/in-undefined?loc=");
                break;
            case "PT":
                builder.append("https://www.msn.com/pt-pt/meteorologia/mapas/").append(getLocalizedLayerName("pt", type)).append("/in-undefined?loc=");
                break;
            case "FI":
                builder.append("https://www.msn.com/fi-fi/saa/kartat/").append(getLocalizedLayerName("fi", type)).append("/in-undefined?loc=");
                break;
            case "TR":
                builder.append("https://www.msn.com/tr-tr/havadurumu/haritalar/").append(getLocalizedLayerName("tr", type)).append("/in-undefined?loc=");
                break;
            case "CZ":
                builder.append("https://www.msn.com/cs-cz/pocasi/mapy/").append(getLocalizedLayerName("cs", type)).append("/in-undefined?loc=");
                break;
            case "TH":
                builder.append("https://www.msn.com/th-th/weather/maps/").append(getLocalizedLayerName("th", type)).append("/in-undefined?loc=");
                break;
            case "RU":
                builder.append("https://www.msn.com/ru-xl/weather/maps/").append(getLocalizedLayerName("ru", type)).append("/in-undefined?loc=");
                break;
            case "SA":
                builder.append("https://www.msn.com/ar-sa/weather/maps/").append(getLocalizedLayerName("ar", type)).append("/in-undefined?loc=");
                break;
            case "TW":
                builder.append("https://www.msn.com/zh-tw/weather/maps/").append(getLocalizedLayerName("zh", type)).append("/in-undefined?loc=");
                break;
            case "VN":
                builder.append("https://www.msn.com/vi-vn/weather/maps/").append(getLocalizedLayerName("vi", type)).append("/in-undefined?loc=");
                break;
            case "HK":
                builder.append("https://www.msn.com/zh-hk/weather/maps/").append(getLocalizedLayerName("zh", type)).append("/in-undefined?loc=");
                break;
            case "KR":
                builder.append("https://www.msn.com/ko-kr/weather/maps/").append(getLocalizedLayerName("ko", type)).append("/in-undefined?loc=");
                break;
            case "AE":
                if ("en".equals(language))
                    builder.append("https://www.msn.com/en-ae/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                else
                    builder.append("https://www.msn.com/ar-ae/weather/maps/").append(getLocalizedLayerName("ar", type)).append("/in-undefined?loc=");
                break;
            case "GR":
                builder.append("https://www.msn.com/el-gr/weather/maps/").append(getLocalizedLayerName("el", type)).append("/in-undefined?loc=");
                break;
            case "JP":
                builder.append("https://www.msn.com/ja-jp/weather/maps/").append(getLocalizedLayerName("ja", type)).append("/in-undefined?loc=");
                break;
            case "SE":
                builder.append("https://www.msn.com/sv-se/vader/vaderkartor/").append(getLocalizedLayerName("sv", type)).append("/in-undefined?loc=");
                break;
            case "IL":
                builder.append("https://www.msn.com/he-il/weather/maps/").append(getLocalizedLayerName("ru", type)).append("/in-undefined?loc=");
                break;
            case "HU":
                builder.append("https://www.msn.com/hu-hu/idojaras/maps/").append(getLocalizedLayerName("hu", type)).append("/in-undefined?loc=");
                break;
            // In India, bn, en, mr and te each have their own site, and every other language falls
            // to hi-in. All five use the English layer segment.
            case "IN":
                switch (language) {
                    case "bn":
                        builder.append("https://www.msn.com/bn-in/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                        break;
                    case "en":
                        builder.append("https://www.msn.com/en-in/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                        break;
                    case "mr":
                        builder.append("https://www.msn.com/mr-in/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                        break;
                    case "te":
                        builder.append("https://www.msn.com/te-in/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                        break;
                    default:
                        builder.append("https://www.msn.com/hi-in/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                        break;
                }
                break;
            case "BR":
                builder.append("https://www.msn.com/pt-br/clima/mapas/").append(getLocalizedLayerName("pt", type)).append("/in-undefined?loc=");
                break;
            case "ZA":
                builder.append("https://www.msn.com/en-za/weather/maps/").append(getLocalizedLayerName("en", type)).append("/in-undefined?loc=");
                break;
            // Unlisted countries choose by language: French, Spanish and Russian use their xl
            // regional sites. Any other language uses the fixed English wind fallback, which
            // ignores the saved layer.
            default:
                Log.d(LOG_TAG, "_MsnRadarMapWebView._market: unsupported market:" + country);
                switch (language) {
                    case "fr":
                        builder.append("https://www.msn.com/fr-xl/meteo/cartes/").append(getLocalizedLayerName("fr", type)).append("/in-undefined?loc=");
                        break;
                    case "es":
                        builder.append("https://www.msn.com/es-xl/el-tiempo/mapas/").append(getLocalizedLayerName("es", type)).append("/in-undefined?loc=");
                        break;
                    case "ru":
                        builder.append("https://www.msn.com/ru-xl/weather/maps/").append(getLocalizedLayerName("ru", type)).append("/in-undefined?loc=");
                        break;
                    default:
                        builder.append(BASE_RADAR_MAP_URL_NO_LOCATION);
                        break;
                }
                break;
        }
        // encodedLocation is appended after "loc=" in every branch; if setWeatherData has not run
        // yet, the text "null" is appended.
        String url = builder.append(encodedLocation).toString();
        // If the address is already loaded, the page is refreshed through reloadOnNetworkChange
        // rather than loaded again. In that case the listener is not notified.
        if (url.equals(getCurrentUrl()))
            reloadOnNetworkChange();
        else {
            loadUrl(url);
            if (layerChangedListener != null)
                layerChangedListener.onLayerChanged(getCurrentLayer());
        }
        Log.e(LOG_TAG, "_MsnRadarMapWebView.url=: " + url);
    }

    /**
     * Called from the injected scrape script once per layer button. The WebView calls it on its
     * own background thread, not the UI thread.
     */
    @JavascriptInterface
    public void submitLayers(int index, String name, String type, String backgroundImage, boolean selected) {
        // Lowercasing makes the type comparable with the fixed names "temperature",
        // "precipitation" and "wind" used by setLayer.
        type = type.toLowerCase(Locale.US);
        // Strips the CSS url("...") wrapper to leave the bare image address. A value in another
        // form passes through unchanged.
        String imageUrl = backgroundImage.replace("url(\"", "").replace("\")", "");
        Log.d(LOG_TAG, "submitLayers: " + index + "." + type + "." + name + ", isSelected=" + selected);
        Log.d(LOG_TAG, "backgroundImage=" + backgroundImage);
        // Any earlier entry with the same type is removed before the new one is appended. The list
        // therefore keeps one item per type, but after repeated scrapes its order follows report
        // order rather than the index values.
        synchronized (layerItems) {
            for (int i = 0; i < layerItems.size(); ++i) {
                if (layerItems.get(i).type.equals(type)) {
                    layerItems.remove(i);
                    break;
                }
            }
            layerItems.add(new LayerItem(index, name, type, imageUrl));
            // A reported active button overrides the locally chosen type. That change only affects
            // selectedLayerType; the saved preference is left as it is.
            if (selected)
                selectedLayerType = type;
        }
    }

    /**
     * Restores embedded mode: the button opens the fullscreen fragment, shows the enter icon and
     * follows fullscreenBtnVisible.
     */
    @Override
    public final void onActivityResume() {
        binding.baseRadarMapBtnFullscreen.setOnClickListener(v -> {
            // Taps for which AppSettings.isFastClick() returns true are ignored.
            if (AppSettings.isFastClick())
                return;
            showFragment();
        });
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);
    }

    /**
     * Switches the same button to exit mode: it dismisses the fragment, shows the exit icon and is
     * always visible, whatever fullscreenBtnVisible says.
     */
    @Override
    public final void onActivityPause() {
        binding.baseRadarMapBtnFullscreen.setOnClickListener(v -> {
            if (AppSettings.isFastClick())
                return;
            dismissFragment();
        });
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen_exit);
        binding.baseRadarMapBtnFullscreen.setVisibility(VISIBLE);
    }

    /**
     * Returns the layer path segment for a site language. For "en" the type is returned unchanged.
     */
    public final String getLocalizedLayerName(String language, String layerName) {
        if (language.equals("en"))
            return layerName;
        // The switch keys on "language-type". Only the wind translations are listed here, so any
        // other pair, such as "de-wind" or "fr-temperature", returns "wind" from the default
        // branch.
        switch (language + "-" + layerName) {
            default:
                return "wind";
            case "es-wind":
                return "viento";
            case "sv-wind":
            case "da-wind":
            case "nb-wind":
                return "vind";
            case "fr-wind":
                return "vent";
            case "pt-wind":
            case "it-wind":
                return "vento";
            case "tr-wind":
                return "ruzgar";
            case "pl-wind":
                return "wiatr";
            case "cs-wind":
                return "vitr";
            case "fi-wind":
                return "tuuli";
            case "id-wind":
                return "angin";
        }
    }
}
