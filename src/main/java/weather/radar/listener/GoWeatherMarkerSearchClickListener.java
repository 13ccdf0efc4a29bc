/*
 * Asks the page in the map view's WebView to run showMarkerAutoSearch with the view's latitude,
 * longitude and location name. Backslashes are escaped before single quotes, so the backslashes
 * added in front of quotes are not doubled again; for example St. John's becomes St. John\'s.
 */
package weather.radar.listener;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

public final class GoWeatherMarkerSearchClickListener implements View.OnClickListener {
    public final _GoWeatherMapView mapView;

    public GoWeatherMarkerSearchClickListener(_GoWeatherMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            _GoWeatherMapView mapView = this.mapView;
            // Nothing runs until the WebView exists and the location is non-empty;
            // TextUtils.isEmpty treats both null and "" as empty.
            if (mapView.webView != null && !TextUtils.isEmpty(mapView.location)) {
                // Escape the name so it stays inside the quoted JavaScript string
                String escapedLocation = String.valueOf(mapView.location).replace("\\", "\\\\").replace("'", "\\'");
                ((WebView) mapView.webView).loadUrl("javascript:showMarkerAutoSearch(" + mapView.latitude + "," + mapView.longitude + ",'" + escapedLocation + "');");
            }
        }
    }
}
