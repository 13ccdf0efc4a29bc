/*
 * Calls loadRadarUrl on the map view when it is long-pressed. Unlike the click listeners, it
 * applies no AppSettings.isFastClick() check.
 */
package weather.radar.listener;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

public final class GoWeatherLongClickListener implements View.OnLongClickListener {
    public final _GoWeatherMapView mapView;

    public GoWeatherLongClickListener(_GoWeatherMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final boolean onLongClick(View view) {
        _GoWeatherMapView mapView = this.mapView;
        int i = _GoWeatherMapView.DEFAULT_VALUE;
        mapView.loadRadarUrl();
        // Returning true marks the long press as consumed, so Android does not also deliver it as
        // an ordinary click.
        return true;
    }
}
