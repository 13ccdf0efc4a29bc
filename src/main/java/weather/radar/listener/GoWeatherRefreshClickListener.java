/*
 * Calls loadRadarUrl on the map view, skipping clicks for which AppSettings.isFastClick() returns
 * true. GoWeatherLongClickListener makes the same call without that check.
 */
package weather.radar.listener;

import android.view.View;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

public final class GoWeatherRefreshClickListener implements View.OnClickListener {
    public final _GoWeatherMapView mapView;

    public GoWeatherRefreshClickListener(_GoWeatherMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            _GoWeatherMapView mapView = this.mapView;
            int i = _GoWeatherMapView.DEFAULT_VALUE;
            mapView.loadRadarUrl();
        }
    }
}
