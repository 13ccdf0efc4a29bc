/*
 * Passes the map view and the key "temp-layout" to the static
 * _GoWeatherMapView.saveLayerAndRefresh, unless AppSettings.isFastClick() returns true. It makes
 * no requireNonNull call first.
 */
package weather.radar.listener;

import android.view.View;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

public final class GoWeatherTempClickListener implements View.OnClickListener {

    public final _GoWeatherMapView mapView;

    public GoWeatherTempClickListener(_GoWeatherMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            _GoWeatherMapView.saveLayerAndRefresh(this.mapView, "temp-layout");
        }
    }
}
