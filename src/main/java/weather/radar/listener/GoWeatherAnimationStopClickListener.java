/*
 * Turns the map view's settingsShown flag off and then calls updateLoadingState;
 * GoWeatherAnimationStartClickListener turns the same flag back on.
 */
package weather.radar.listener;

import android.view.View;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

public final class GoWeatherAnimationStopClickListener implements View.OnClickListener {

    public final _GoWeatherMapView mapView;

    public GoWeatherAnimationStopClickListener(_GoWeatherMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        // Clicks for which AppSettings.isFastClick() returns true are ignored.
        if (!AppSettings.isFastClick()) {
            _GoWeatherMapView mapView = this.mapView;
            // While the flag is already false, repeated clicks do nothing, so updateLoadingState
            // runs only on a true-to-false change.
            if (mapView.settingsShown) {
                mapView.settingsShown = false;
                mapView.updateLoadingState();
            }
        }
    }
}
