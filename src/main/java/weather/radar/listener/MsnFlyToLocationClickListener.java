/*
 * Runs one JavaScript function through loadJavaScript that flies the map page to the view's
 * latitude and longitude and then calls retrieveCurTime.
 */
package weather.radar.listener;

import android.view.View;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;

public final class MsnFlyToLocationClickListener implements View.OnClickListener {

    public final _MsnRadarMapWebView mapView;

    public MsnFlyToLocationClickListener(_MsnRadarMapWebView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            _MsnRadarMapWebView mapView = this.mapView;
            // Acts only once a location name has been set; while locationName is null the click is
            // ignored, even though the coordinates are present.
            if (mapView.locationName != null) {
                mapView.loadJavaScript("javascript:(function(){ this.map.weatherMap.flyToLocation([" + mapView.latitude + "," + mapView.longitude + "],false,true,null);this.map.weatherMap.props.handlers.retrieveCurTime();})();");
            }
        }
    }
}
