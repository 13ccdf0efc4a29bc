/*
 * Runs the page's zoom_in() JavaScript function in the map view's WebView.
 */
package weather.radar.listener;

import android.view.View;
import android.webkit.WebView;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

public final class GoWeatherZoomInClickListener implements View.OnClickListener {
    public final _GoWeatherMapView mapView;

    public GoWeatherZoomInClickListener(_GoWeatherMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        // The map view's webView must already exist by the time a click gets here, because it is
        // cast and loaded directly.
        if (!AppSettings.isFastClick()) {
            ((WebView) this.mapView.webView).loadUrl("javascript:zoom_in()");
        }
    }
}
