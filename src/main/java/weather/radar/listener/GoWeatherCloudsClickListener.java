/*
 * When AppSettings.isFastClick() does not reject the click, passes the map view and the key
 * "clouds-layout" to the static _GoWeatherMapView.saveLayerAndRefresh.
 */
package weather.radar.listener;

import android.view.View;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

import java.util.Objects;

public final class GoWeatherCloudsClickListener implements View.OnClickListener {

    public final _GoWeatherMapView mapView;

    public GoWeatherCloudsClickListener(_GoWeatherMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            _GoWeatherMapView mapView = this.mapView;
            int i = _GoWeatherMapView.DEFAULT_VALUE;
            // Throws NullPointerException here if the constructor was given null, before the
            // static call ever receives the view.
            Objects.requireNonNull(mapView);
            _GoWeatherMapView.saveLayerAndRefresh(this.mapView, "clouds-layout");
        }
    }
}
