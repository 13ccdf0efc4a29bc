/*
 * A WebViewContainer that shows a radar map page for one location from one of three sources,
 * chosen by an id kept in shared preferences. The constructor resolves the stored id once into
 * resolvedSource. setLocation stores the coordinates and calls reload, which builds that source's
 * URL and either reloads the current page or loads the new one. showSourceDialog passes
 * sourceListener and the current id to the source dialog.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.AppSettings;

import java.util.Locale;

import nordeza.RadarSourceDialog;

import web.container.WebViewContainer;

/**
 * A radar page whose data source can be switched: 1 MSN, 2 Windy, 3 GoWeatherRadar. The chosen
 * id is stored; resolveSource turns an unset or unknown id into the default source.
 */
public class _RadarWebView extends WebViewContainer {
    public static final int SOURCE_MSN = 1;
    public static final int SOURCE_WINDY = 2;
    public static final int SOURCE_GO_WEATHER_RADAR = 3;

    public int resolvedSource;
    public double latitude;
    public double longitude;
    public boolean hasLocation;
    public final _RadarWebView$SourceListener sourceListener = new _RadarWebView$SourceListener(this);

    public _RadarWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        resolvedSource = resolveSource();
    }

    public static int getSourceId(_RadarWebView view) {
        // Returns 0 when nothing has been stored, which resolveSource maps to MSN.
        return AppSettings.preferences.getInt("_RadarWebView_source", 0);
    }

    public static void setSourceId(_RadarWebView view, int sourceId) {
        // apply writes the edit asynchronously; resolvedSource is only set from the stored id in
        // the constructor.
        AppSettings.preferences.edit().putInt("_RadarWebView_source", sourceId).apply();
    }

    /**
     * The stored source, or MSN when none (or an unknown one) is stored.
     */
    public final int resolveSource() {
        int id = getSourceId(this);
        // Example: a stored 2 gives Windy (2), while a stored 0 or 7 gives MSN (1).
        return id == SOURCE_WINDY || id == SOURCE_GO_WEATHER_RADAR ? id : SOURCE_MSN;
    }

    /**
     * Opens the source dialog over the activity hosting this view.
     */
    public final void showSourceDialog() {
        // Nothing is shown when the context is not a FragmentActivity, because the dialog needs
        // its support fragment manager.
        if (getContext() instanceof FragmentActivity) {
            RadarSourceDialog dialog = new RadarSourceDialog();
            dialog.radarOwner = sourceListener;
            dialog.selectedId = resolvedSource;
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "_RadarWebViewSourceDialog");
        }
    }

    public final void setLocation(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        hasLocation = true;
        reload();
    }

    /**
     * Loads the page of the resolved source for the location; nothing before a location is set.
     */
    public final void reload() {
        if (!hasLocation) {
            return;
        }
        // Locale.US keeps a dot as the decimal separator in every locale, and the value is rounded
        // to five decimals; for example, 35.681236 becomes 35.68124.
        String lat = String.format(Locale.US, "%.5f", latitude);
        String lng = String.format(Locale.US, "%.5f", longitude);
        String url;
        switch (resolvedSource) {
            case SOURCE_WINDY:
                url = "https://embed.windy.com/embed2.html?lat=" + lat + "&lon=" + lng + "&zoom=5&overlay=wind";
                break;
            case SOURCE_GO_WEATHER_RADAR:
                url = "https://goweatherradar.com/radar-map?lat=" + lat + "&lng=" + lng + "&zoom=11&overlay=temp";
                break;
            default:
                // The MSN page takes the location as Base64 of a small JSON object, with x as the
                // longitude and y as the latitude; NO_WRAP keeps the encoded text on one line,
                // with no line breaks in the URL.
                url = "https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc="
                        + android.util.Base64.encodeToString(("{\"x\":\"" + lng + "\",\"y\":\"" + lat + "\"}").getBytes(), android.util.Base64.NO_WRAP);
                break;
        }
        // When the page for this URL is already showing, reloadOnNetworkChange is called instead
        // of starting a new load of the same URL.
        if (url.equals(getCurrentUrl())) {
            reloadOnNetworkChange();
        } else {
            loadUrl(url);
        }
    }

    @Override
    public void onWebViewCreated(WebView newWebView) {
    }

    @Override
    public void onWebViewDestroyed(WebView oldWebView) {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onPeriodicCheck() {
    }

    @Override
    public boolean isReady() {
        // The container counts as ready as soon as it holds a WebView.
        return getWebView() != null;
    }
}
