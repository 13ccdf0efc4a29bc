/*
 * Calls refresh on _WindyRadarMapWebView, ignoring clicks for which AppSettings.isFastClick()
 * returns true; WindyRadarRefreshAltClickListener makes the same call.
 */
package weather.radar.listener;

import android.view.View;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._WindyRadarMapWebView;

public final class WindyRadarRefreshClickListener implements View.OnClickListener {
    public final _WindyRadarMapWebView mapView;

    public WindyRadarRefreshClickListener(_WindyRadarMapWebView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            _WindyRadarMapWebView mapView = this.mapView;
            int i = _WindyRadarMapWebView.DEFAULT_LAYER_ID;
            mapView.refresh();
        }
    }
}
