/*
 * Calls toggleFlag on _MsnRadarMapWebView, ignoring clicks for which AppSettings.isFastClick()
 * returns true.
 */
package weather.radar.listener;

import android.view.View;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;

public final class MsnRadarFlagClickListener implements View.OnClickListener {

    public final _MsnRadarMapWebView mapView;

    public MsnRadarFlagClickListener(_MsnRadarMapWebView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            this.mapView.toggleFlag();
        }
    }
}
