/*
 * Finds the radar map view in a card's layout by its fixed id, picks the city whose provider id
 * matches, and hands that city's location to the map. The map is set only when its view class fits
 * the instance's kind: 0 takes _MsnRadarMapWebView, 1 takes _WindyRadarMapWebView.
 */
package app.map;

import android.view.View;
import android.view.ViewGroup;

import app.tree.CityEntry;
import app.tree.CityManager;
import cn.thonor.ctshttqyg.R;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._WindyRadarMapWebView;
import model.LocationData;

/**
 * Loads a city into the radar map that a card's layout holds.
 */
public final class MapViews {
    public static final MapViews msn = new MapViews(0);
    public static final MapViews windy = new MapViews(1);

    /**
     * A view of the other class is left untouched: windy (kind 1) with an _MsnRadarMapWebView in
     * the layout sets nothing.
     */
    public final int kind;

    public MapViews(int kind) {
        this.kind = kind;
    }

    /**
     * cityId is the city's provider id (CityData.cityId).
     */
    public final void load(ViewGroup layout, int cityId) {
        View mapView = layout.findViewById(R.id.base_view_radar_map_MapView);
        CityEntry city = null;
        // Linear scan where the first match wins; entries without cityData are skipped.
        for (CityEntry entry : CityManager.getCities()) {
            if (entry.cityData != null && entry.cityData.cityId == cityId) {
                city = entry;
                break;
            }
        }
        // With no map view or no matching city, the call returns without loading anything or
        // raising an error.
        if (mapView == null || city == null) {
            return;
        }
        LocationData location = new LocationData(city.cityData);
        if (kind == 0 && mapView instanceof _MsnRadarMapWebView) {
            ((_MsnRadarMapWebView) mapView).setWeatherData(location);
        } else if (kind == 1 && mapView instanceof _WindyRadarMapWebView) {
            ((_WindyRadarMapWebView) mapView).setWeatherData(location);
        }
    }
}
