/*
 * Calls toggleFlag on _WindyRadarMapWebView, ignoring clicks for which AppSettings.isFastClick()
 * returns true.
 */
package weather.radar.listener;

import android.view.View;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._WindyRadarMapWebView;

public final class WindyRadarFlagClickListener implements View.OnClickListener {
    public final _WindyRadarMapWebView mapView;

    public WindyRadarFlagClickListener(_WindyRadarMapWebView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            this.mapView.toggleFlag();
        }
    }
}
